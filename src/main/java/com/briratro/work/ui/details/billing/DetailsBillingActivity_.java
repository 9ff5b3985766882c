/*
 * Subclass of BillingPreviewActivity that fills its fields from intent extras and its views from
 * the billing layout. onCreate reads the extras before the base onCreate runs, then inflates the
 * layout. Each setContentView variant fires the notifier, so onViewChanged looks up the toolbar,
 * total texts, submit button and content anchor, hooks the button to presentNext and calls
 * loadInvoice. BillingIntentBuilder writes workInfo, jobCode, totalPrice and partViewModels under
 * the same keys that readExtras looks for, so both sides must keep the keys matched.
 */
package com.briratro.work.ui.details.billing;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.jobstatus.PartItem;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsBillingActivity_
    extends BillingPreviewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. onCreate makes it the current one while this activity registers, so
     * that setContentView can later route lookups to onViewChanged.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * savedInstanceState is not used; the state comes only from intent extras.
     */
    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    private void readExtras() {
        // Only keys that are present overwrite fields, so a missing key keeps the earlier value,
        // and an intent with no extras changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("workInfo")) {
                workInfo = ((WorkInfo) extras_.getParcelable("workInfo"));
            }
            if (extras_.containsKey("jobCode")) {
                jobCode = extras_.getString("jobCode");
            }
            if (extras_.containsKey("totalPrice")) {
                totalPrice = extras_.getString("totalPrice");
            }
            if (extras_.containsKey("partViewModels")) {
                partViewModels = extras_.getParcelableArrayList("partViewModels");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so the injector is swapped in first
        // and the previous notifier is restored after the base onCreate. Inflating the layout
        // afterwards triggers onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.details_billing_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies only after the base call, so the lookups see the inflated views.
        // A repeated call runs the lookups, the button hookup and loadInvoice again.
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent is read again, so its extras update the fields.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Views missing from the layout stay null, and only submitButton is checked. loadInvoice
        // runs after all five lookups.
        this.toolbar = ((Toolbar) finder.internalFindViewById(R.id.toolbar));
        this.hiddenNoteView = ((TextView) finder.internalFindViewById(R.id.details_billing_total_title));
        this.invoiceNumberView = ((TextView) finder.internalFindViewById(R.id.details_billing_total_value));
        this.submitButton = ((Button) finder.internalFindViewById(R.id.details_billing_next_button));
        this.snackbarAnchor = ((View) finder.internalFindViewById(R.id.billing_content));
        if (this.submitButton!= null) {
            this.submitButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DetailsBillingActivity_.this.presentNext();
                }

            });
        }
        loadInvoice();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    /**
     * Builds from a plain context, and no code here sets the builder's fragment fields, so
     * startForResult always uses the context branch.
     */
    public static DetailsBillingActivity_.BillingIntentBuilder intentBuilder(Context context) {
        return new DetailsBillingActivity_.BillingIntentBuilder(context);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected type; a mismatch surfaces as ClassCastException
        // at the caller's cast.
        return ((T)this.findViewById(id));
    }

    public static class BillingIntentBuilder
        extends ActivityIntentBuilder<DetailsBillingActivity_.BillingIntentBuilder>
    {

        private Fragment platformFragment;
        private androidx.fragment.app.Fragment supportFragment;

        public BillingIntentBuilder(Context context) {
            super(context, DetailsBillingActivity_.class);
        }

        public DetailsBillingActivity_.BillingIntentBuilder workInfo(WorkInfo workInfo) {
            return super.extra("workInfo", workInfo);
        }

        public DetailsBillingActivity_.BillingIntentBuilder jobCode(String jobCode) {
            return super.extra("jobCode", jobCode);
        }

        public DetailsBillingActivity_.BillingIntentBuilder totalPrice(String totalPrice) {
            return super.extra("totalPrice", totalPrice);
        }

        public DetailsBillingActivity_.BillingIntentBuilder partViewModels(ArrayList<PartItem> partViewModels) {
            // Stored as a parcelable array list to match getParcelableArrayList in readExtras.
            return super.parcelableArrayListExtra("partViewModels", partViewModels);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries a support fragment first, then a platform fragment, then the context. An
            // Activity context starts the screen for a result with lastOptions, while any other
            // context only starts it, so requestCode is dropped.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (platformFragment!= null) {
                    platformFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    Context context = this.context;
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
