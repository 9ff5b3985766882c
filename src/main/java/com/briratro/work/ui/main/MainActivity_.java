/*
 * Binds MainActivityBase to its layout with the AndroidAnnotations view-notification API. onCreate
 * makes this activity's notifier current while it registers itself and while base creation runs,
 * reads the startWithCompletedWork extra, then sets the layout. Every setContentView variant
 * notifies onViewChanged, which looks up the five views and calls setupNavigation. IntentBuilder
 * launches this activity and routes start-for-result through a support fragment, a framework
 * fragment or the context.
 */
package com.briratro.work.ui.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.briratro.mobile.work.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivityBase implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readStartExtras();
    }

    private void readStartExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The value is overwritten only when the key is present, so an intent without it keeps
            // the earlier value.
            if (extras_.containsKey("startWithCompletedWork")) {
                startWithCompletedWork = (Boolean) extras_.getSerializable("startWithCompletedWork");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current during injection and base creation, so the
        // listener registered in inject lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousInjector_ = OnViewChangedNotifier.replaceNotifier(injector);

        inject(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector_);
        // Set after super.onCreate; the override fires onViewChanged, so views are bound and
        // setupNavigation runs inside onCreate, before onStart.
        setContentView(R.layout.main_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes startWithCompletedWork for a new intent; the fragment already shown is not
        // changed here.
        readStartExtras();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        drawerLayout = finder.internalFindViewById(R.id.drawerLayout);
        navView = finder.internalFindViewById(R.id.nav_view);
        versionInfo = finder.internalFindViewById(R.id.version_info);
        fragmentContainer = finder.internalFindViewById(R.id.fragment_container);
        overlayStub = finder.internalFindViewById(R.id.overlay);

        // Runs after all five views are bound, and again on every setContentView call.
        setupNavigation();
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

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int res) {
        // Unchecked cast: a mismatched target type fails with ClassCastException at the caller's
        // assignment.
        return (T) findViewById(res);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MainActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then framework fragment, then the context
            // itself.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                Context context_ = context;
                if (context_ instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context_, intent, requestCode, lastOptions);
                } else {
                    // A non-activity context can't receive results, so the activity is simply
                    // started and the request code is dropped.
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
