/*
 * Extends DetailsActivity with the launch and view wiring its screen needs. onCreate copies the
 * launch extras into the base fields before super.onCreate runs, then sets details_activity as the
 * content view. Every setContentView overload calls injector.a with this activity after the base
 * call. x1 binds the base's view fields by id, installs click listeners that call base methods,
 * and ends with setupViews2. IntentBuilder passes extras with the same keys that readIntentExtras
 * reads.
 */
package com.briratro.work.ui.details;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.ContentLoadingProgressBar;
import com.google.android.material.tabs.TabLayout;

import vd.e_2;
import androidx.core.app.ActivityCompat;

public final class DetailsActivity_ extends DetailsActivity
    implements yd.a_2, yd.b_2 {

    private final yd.c_2 injector = new yd.c_2();

    private void injectAndReadExtras(Bundle savedInstanceState) {
        yd.c_2.b(this);
        readIntentExtras();
    }

    /**
     * Each key is read only when present, so a missing extra leaves its field as it was, and an
     * intent with no extras changes nothing. Example: an intent with pinNumber 2 and no
     * itemListPosition sets initialTab to 2 and leaves itemPosition unchanged.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("workInfo")) {
                workInfo = ((WorkInfo) (extras_.getParcelable("workInfo")));
            }
            if (extras_.containsKey("parentJobPk")) {
                jobCode = extras_.getString("parentJobPk");
            }
            if (extras_.containsKey("pinNumber")) {
                initialTab = extras_.getInt("pinNumber");
            }
            if (extras_.containsKey("itemListPosition")) {
                itemPosition = extras_.getInt("itemListPosition");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        yd.c_2 injectorParent = yd.c_2.c(injector);
        // Extras are read before super.onCreate so that the base onCreate already sees workInfo,
        // jobCode, initialTab and itemPosition.
        injectAndReadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(injectorParent);
        // Goes through the overridden setContentView, which calls injector.a right after the
        // layout is in place.
        setContentView(R.layout.details_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the fields in step with a replacement intent; keys the new intent lacks keep their
        // old values.
        readIntentExtras();
    }

    @Override
    public void x1(yd.a_2 finder) {
        // Fields and ids pair as written here, for example mapStatus holds close_button and
        // navigateButton holds email_action. Each cast requires the view with that id to be of the
        // cast type.
        mapBar = (RelativeLayout) finder.d0(R.id.main_layout);
        mapStatus = (ImageView) finder.d0(R.id.close_button);
        viewPager = (ViewPager) finder.d0(R.id.details_pager);
        tabLayout = (TabLayout) finder.d0(R.id.details_tabs);
        mapProgress = (ContentLoadingProgressBar) finder.d0(R.id.details_progress);
        titleTextView = (TextView) finder.d0(R.id.job_card_client_address);
        scheduleTextView = (TextView) finder.d0(R.id.job_card_start_end_time);
        dateTextView = (TextView) finder.d0(R.id.job_card_client_name);
        addressTextView = (TextView) finder.d0(R.id.job_card_type);
        statusTextView = (TextView) finder.d0(R.id.job_card_priority);
        callButton = (ImageButton) finder.d0(R.id.call_action);
        messageButton = (ImageButton) finder.d0(R.id.message_action);
        navigateButton = (ImageButton) finder.d0(R.id.email_action);
        tabsContainer = (ViewGroup) finder.d0(R.id.refresh_action_layout);
        priceTextView = (TextView) finder.d0(R.id.last_sync_value);
        acceptRejectBar = (AcceptRejectBar) finder.d0(R.id.acceptRejectBottomBar);
        final View refreshAction = finder.d0(R.id.refresh_action);

        // Each listener is installed only when its view was found. close_button calls closeScreen,
        // call_action calls registerEvents, message_action calls attachView, email_action calls
        // unregisterEvents and refresh_action calls releasePresenter.
        if (mapStatus != null) {
            mapStatus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DetailsActivity_.this.closeScreen();
                }

            });
        }

        if (callButton!= null) {
            callButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DetailsActivity_.this.registerEvents();
                }

            });
        }

        if (messageButton!= null) {
            messageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DetailsActivity_.this.attachView();
                }

            });
        }

        if (navigateButton!= null) {
            navigateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DetailsActivity_.this.unregisterEvents();
                }

            });
        }

        if (refreshAction != null) {
            refreshAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DetailsActivity_.this.releasePresenter();
                }

            });
        }

        // Runs after every field and listener above is set, so setupViews2 can use them.
        setupViews2();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }

    public static DetailsActivity_.IntentBuilder intentBuilder(Context context) {
        return new DetailsActivity_.IntentBuilder(context);
    }

    @Override
    public void showActions() {
        // The base showActions is reached only through this Runnable, which goes to ud.a_2.d with
        // an empty string and 0L. The next three methods follow the same pattern.
        ud.a_2.d("", new Runnable() {

            @Override
            public void run() {
                DetailsActivity_.super.showActions();
            }

        }, 0L);
    }

    @Override
    public <T extends View> T d0(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void showPartsSection() {
        ud.a_2.d("", new Runnable() {

            @Override
            public void run() {
                DetailsActivity_.super.showPartsSection();
            }

        }, 0L);
    }

    @Override
    public void showReadOnly() {
        ud.a_2.d("", new Runnable() {

            @Override
            public void run() {
                DetailsActivity_.super.showReadOnly();
            }

        }, 0L);
    }

    @Override
    public void setLoading(final boolean loading) {
        // loading is final so that the Runnable can capture it and pass the same value to the base
        // setLoading.
        ud.a_2.d("", new Runnable() {

            @Override
            public void run() {
                DetailsActivity_.super.setLoading(loading);
            }

        }, 0L);
    }

    public static class IntentBuilder
        extends vd.a_2<DetailsActivity_.IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        /**
         * When neither fragment field is set and a is an Activity, the screen starts through
         * ActivityCompat with requestCode. Any other a goes through plain startActivity, where
         * requestCode has no effect. Every path ends by returning a new e_2 built from a.
         */
        @Override
        public e_2 h(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(b, requestCode, c);
                } else {
                    if (a instanceof Activity) {
                        Activity activity = ((Activity) a);
                        ActivityCompat.startActivityForResult(activity, b, requestCode, c);
                    } else {
                        a.startActivity(b, c);
                    }
                }
            }
            return new e_2(a);
        }

        public IntentBuilder(Context context) {
            super(context, DetailsActivity_.class);
        }

        /**
         * Each with method passes its argument with the key string readIntentExtras looks up, and
         * the two strings must stay identical or the value is not read back.
         */
        public DetailsActivity_.IntentBuilder withItemListPosition(int itemListPosition) {
            return super.b("itemListPosition", itemListPosition);
        }

        public DetailsActivity_.IntentBuilder withParentJobPk(String parentJobPk) {
            return super.e("parentJobPk", parentJobPk);
        }

        public DetailsActivity_.IntentBuilder withPinNumber(int pinNumber) {
            return super.b("pinNumber", pinNumber);
        }

        public DetailsActivity_.IntentBuilder withWorkInfo(WorkInfo workInfo) {
            return super.c("workInfo", workInfo);
        }

    }

}
