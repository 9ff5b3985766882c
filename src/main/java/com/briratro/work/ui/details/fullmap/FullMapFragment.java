/*
 * Sets up the full-screen details map. onCreate reads the "workPk" and "pinNumber" arguments into
 * fields inherited from DetailsMapFragment and runs injection. onCreateView keeps the inherited
 * view as contentView, and onViewCreated hands this fragment to the helper's bindViews, whose
 * injectViews callback here only calls initMap. FullMapFragmentBuilder packs the same two argument
 * keys that readArguments looks for.
 */
package com.briratro.work.ui.details.fullmap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import yd.ActivityInjector;
import yd.Injectable;
import yd.ViewFinder;

public final class FullMapFragment extends DetailsMapFragment
        implements ViewFinder, Injectable {

    private View contentView;
    private final ActivityInjector helper = new ActivityInjector();

    /**
     * The bundle parameter is not read; values come from getArguments, which the system keeps when
     * it recreates the fragment, so a recreated fragment reads the same workPk and pinNumber it
     * was built with.
     */
    private void initialize(Bundle bundle) {
        readArguments();
        ActivityInjector.inject(this);
    }

    private void readArguments() {
        Bundle args = getArguments();
        // With no arguments, or without a given key, the inherited field keeps whatever value it
        // already had.
        if(args != null) {
            if(args.containsKey("workPk")) {
                this.workPk = args.getString("workPk");
            }
            if(args.containsKey("pinNumber")) {
                this.pinNumber = args.getInt("pinNumber");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setCurrent returns the injector that was current before, so it can be put back after
        // super.onCreate; only this fragment's helper is current during its own setup.
        ActivityInjector previous = ActivityInjector.setCurrent(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        ActivityInjector.setCurrent(previous);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes findView return null until the next onCreateView, instead
        // of searching a destroyed view.
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper.bindViews(this);
    }

    public static FullMapFragmentBuilder newBuilder() {
        return new FullMapFragmentBuilder();
    }

    @Override
    public <T extends View> T findView(int id) {
        // Returns null before onCreateView has run or after onDestroyView.
        return (T) (contentView == null ? null : contentView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return contentView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void injectViews(ViewFinder finder) {
        initMap();
    }

    public static class FullMapFragmentBuilder extends FragmentBuilder<FullMapFragmentBuilder, DetailsMapFragment> {
        public DetailsMapFragment build() {
            FullMapFragment fragment = new FullMapFragment();
            // args holds whatever pinNumber and workPk put in; a key that was never set is absent,
            // and readArguments skips it.
            fragment.setArguments(args);
            return fragment;
        }

        public FullMapFragmentBuilder pinNumber(int pinNumber) {
            args.putInt("pinNumber", pinNumber);
            return this;
        }

        public FullMapFragmentBuilder workPk(String workPk) {
            args.putString("workPk", workPk);
            return this;
        }
    }
}
