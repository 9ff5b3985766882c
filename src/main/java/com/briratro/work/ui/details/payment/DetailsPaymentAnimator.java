/*
 * Plays the entrance animations of the payment screen on four views. The Builder collects the
 * context and views, and build passes them to the private constructor. startAnimations then loads
 * and starts one animation per view: form, amount, content fade-in and footer. All four views must
 * be set on the Builder, since each is passed straight to setAnimation.
 */
package com.briratro.work.ui.details.payment;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.briratro.mobile.work.R;

public class DetailsPaymentAnimator {

    private Context context;
    private View formView;
    private View amountView;
    private View contentView;
    private View footerView;

    private DetailsPaymentAnimator(Context context,
                                   View amountView,
                                   View formView,
                                   View contentView,
                                   View footerView) {
        this.amountView = amountView;
        this.formView = formView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.context = context;
    }

    private void animateAmount(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.details_payment_amount_enter);
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * Reuses the form's enter animation but shortens its duration and delays it by twice
     * payment_animation_duration; with that integer at 300, the footer starts 600 ms after the
     * call.
     */
    private void animateFooter(Context context, View view) {
        // Each call loads a new Animation instance, so the duration and offset overrides below do
        // not affect the form's animation.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.details_payment_form_enter);
        animation.setDuration(context.getResources().getInteger(R.integer.payment_animation_duration_short));
        animation.setStartOffset(context.getResources().getInteger(R.integer.payment_animation_duration) * 2);
        view.setAnimation(animation);
        animation.start();
    }

    private void fadeInContent(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.details_payment_form_content_fade_in);
        view.setAnimation(animation);
        animation.start();
    }

    private void animateForm(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.details_payment_form_enter);
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * The four animations are started back to back; only the footer gets a start offset set in
     * code.
     */
    void startAnimations() {
        animateForm(context, formView);
        animateAmount(context, amountView);
        fadeInContent(context, contentView);
        animateFooter(context, footerView);
    }

    /**
     * Setters return the Builder so calls can be chained; any view left unset is passed to the
     * animator as null.
     */
    public static class Builder {

        private Context context;
        private View formView;
        private View amountView;
        private View contentView;
        private View footerView;

        public Builder(Context context) {
            this.context = context;
        }

        Builder setAmountView(View amountView) {
            this.amountView = amountView;
            return this;
        }

        Builder setFormView(View formView) {
            this.formView = formView;
            return this;
        }

        Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        Builder setFooterView(View footerView) {
            this.footerView = footerView;
            return this;
        }

        public DetailsPaymentAnimator build() {
            return new DetailsPaymentAnimator(context, amountView, formView, contentView, footerView);
        }

    }

}
