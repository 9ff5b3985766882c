/*
 * Completes the parts search screen. onCreate makes this activity's helper current, runs
 * injection, gets the adapter from PartsSearchModule and reads the "workInfo" and "partType"
 * extras, then calls super.onCreate and sets the layout. Each setContentView variant binds views
 * through the helper, which reaches injectViews. injectViews looks up the search bar, list, close
 * button and refresh layout, wires the close button and ends with initViews. showProducts and
 * setRefreshing are posted to the main thread before the base versions run, and
 * DetailsPartsSearchIntentBuilder starts the screen with the same two extras.
 */
package com.briratro.work.ui.details.parts.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.product.ProductRecord;

import java.util.List;

import p.ActivityLauncher;
import p8.PartsSearchModule;
import ud.MainThread;
import vd.ActivityBuilderResult;
import vd.IntentBuilderBase;
import yd.ActivityInjector;
import yd.Injectable;
import yd.ViewFinder;

public final class DetailsPartsSearchActivity_ extends DetailsPartsSearchBaseActivity
        implements ViewFinder, Injectable {

    private final ActivityInjector helper = new ActivityInjector();

    private void initialize(Bundle bundle) {
        ActivityInjector.inject(this);
        // Set before the layout is bound, so initViews has an adapter to attach to the list.
        adapter = PartsSearchModule.provideAdapter(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or without a given key, the field keeps its current value.
        if(extras_ != null) {
            if(extras_.containsKey("workInfo")) {
                this.workInfo = (WorkInfo)extras_.getParcelable("workInfo");
            }

            if(extras_.containsKey("partType")) {
                this.partType = (Part.PartType)extras_.getSerializable("partType");
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and intent reading run while this activity's helper is current; the previous
        // injector is restored before the layout is set.
        ActivityInjector previous = ActivityInjector.setCurrent(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        ActivityInjector.setCurrent(previous);
        // Setting the layout here still triggers binding, because the overridden setContentView
        // calls bindViews on this activity's own helper.
        setContentView(R.layout.details_parts_search_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.bindViews(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A newly set intent is read again, replacing workInfo and partType only for the keys it
        // contains.
        readIntentExtras();
    }

    @Override
    public void injectViews(ViewFinder finder) {
        searchBar = (SearchView) finder.findView(com.facebook.stetho.R.id.search_bar);
        recyclerView = (RecyclerView) finder.findView(R.id.recycler_view);
        closeButton = (ImageButton) finder.findView(R.id.close_button);
        swipeRefresh = (SwipeRefreshLayout) finder.findView(R.id.swipeRefreshLayout);
        View view_ = closeButton;
        if(view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }
        // Called after the lookups and the close handler, since initViews uses the bound views.
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.bindViews(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.bindViews(this);
    }

    public static DetailsPartsSearchIntentBuilder intentBuilder(Context context) {
        return new DetailsPartsSearchIntentBuilder(context);
    }

    @Override
    public void showProducts(final List<ProductRecord> products) {
        // Lets callers deliver products from any thread: the base method changes the RecyclerView,
        // which Android requires on the main thread, so the call is posted there with a delay of
        // zero.
        MainThread.post("", ()->{DetailsPartsSearchActivity_.super.showProducts(products);}, (long) 0);
    }

    @Override
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Same hand-off to the main thread for the SwipeRefreshLayout spinner state.
        MainThread.post("", ()->{DetailsPartsSearchActivity_.super.setRefreshing(refreshing);}, (long) 0);
    }

    public static class DetailsPartsSearchIntentBuilder extends IntentBuilderBase<DetailsPartsSearchIntentBuilder> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public DetailsPartsSearchIntentBuilder(Context context) {
            super(context, DetailsPartsSearchActivity_.class);
        }

        @Override
        public ActivityBuilderResult startForResult(int requestCode) {
            // Picks the launcher in this order: support fragment, then framework fragment, then an
            // Activity context; each of these is given requestCode.
            if(supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if(fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, options);
                } else {
                    if(context instanceof Activity) {
                        ActivityLauncher.startActivityForResult((Activity) context, intent, requestCode, options);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and the screen is started plainly with the
                        // options.
                        context.startActivity(intent, options);
                    }
                }
            }

            return new ActivityBuilderResult(context);
        }

        public DetailsPartsSearchIntentBuilder partType(Part.PartType partType) {
            // The enum is stored as a Serializable under "partType", matching readIntentExtras.
            return super.putSerializable("partType", partType);
        }

        public DetailsPartsSearchIntentBuilder workInfo(WorkInfo workInfo) {
            return super.putParcelable("workInfo", workInfo);
        }
    }
}
