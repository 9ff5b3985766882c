package app.util2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

/**
 * Fades and shows/hides views with property animators.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /**
     * Shows the view at once at full opacity.
     */
    public static void show(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the view at once (GONE).
     */
    public static void hide(View view) {
        view.animate().cancel();
        view.setVisibility(View.GONE);
    }

    public static void fadeIn(View view) {
        fadeIn(view, view.getResources().getInteger(android.R.integer.config_shortAnimTime), 1f, null);
    }

    /**
     * Makes the view visible and fades it from transparent to the given alpha.
     */
    public static void fadeIn(View view, int duration, float alpha, Animator.AnimatorListener listener) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(alpha).setDuration(duration).setListener(listener);
    }

    /**
     * Fades the view out, then leaves it GONE.
     */
    public static void fadeOut(View view) {
        view.animate().cancel();
        view.animate().alpha(0f)
                .setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                        view.animate().setListener(null);
                    }
                });
    }

    /**
     * An alpha animator of the view from one value to another; not started.
     */
    public static Animator createAnimator(float from, float to, long duration, Animator.AnimatorListener listener, View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        animator.addListener(listener);
        return animator;
    }

    /**
     * The animators played together; not started.
     */
    public static AnimatorSet createAnimatorSet(List<Animator> animators, long duration, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.addListener(listener);
        return set;
    }
}
