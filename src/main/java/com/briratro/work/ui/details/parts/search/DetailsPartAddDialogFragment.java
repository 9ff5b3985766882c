/*
 * Builds DetailsPartAddDialog's view and wiring. onCreate makes this fragment's helper current,
 * runs injection and reads the "workInfo" argument. onCreateView uses the base dialog's view or
 * inflates details_parts_search_dialog_fragment, and onViewCreated binds views through the helper.
 * In injectViews each of the four labels gets a click handler for its add action, and bindLabels
 * then sets their text. onDestroyView clears the view and label references, so findView and the
 * labels stay null until the next view is created.
 */
package com.briratro.work.ui.details.parts.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import org.androidannotations.api.builder.FragmentBuilder;
import yd.ActivityInjector;
import yd.Injectable;
import yd.ViewFinder;

public final class DetailsPartAddDialogFragment extends DetailsPartAddDialog
        implements ViewFinder, Injectable {

    private View contentView;
    private final ActivityInjector helper = new ActivityInjector();

    private void initialize(Bundle bundle) {
        ActivityInjector.inject(this); readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if(args != null) {
            if(args.containsKey("workInfo")) {
                this.workInfo = (WorkInfo)args.getParcelable("workInfo");
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only this fragment's helper is current while onCreate runs; the previous injector is put
        // back afterwards.
        ActivityInjector previous = ActivityInjector.setCurrent(helper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        ActivityInjector.setCurrent(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class returns no view, the dialog layout is inflated here, so contentView is
        // non-null when onCreateView returns.
        if(contentView == null) {
            contentView = inflater.inflate(R.layout.details_parts_search_dialog_fragment, container, false);
        }

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        // The label fields point into the destroyed view; clearing them means no label from an old
        // view is kept after it is gone.
        newPartLabel = null;
        newCatalogueLabel = null;
        laborCatalogueLabel = null;
        laborLabel = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated runs first, so the analytics listener assigned there is in place
        // before injectViews attaches the click handlers that use it.
        helper.bindViews(this);
    }

    @Override
    public void injectViews(ViewFinder finder) {
        this.newPartLabel = (TextView) finder.findView(R.id.add_new_part);
        this.newCatalogueLabel = (TextView) finder.findView(R.id.add_new_part_from_catalogue);
        this.laborCatalogueLabel = (TextView) finder.findView(R.id.add_labor_from_catalogue);
        this.laborLabel = (TextView) finder.findView(R.id.add_labor);
        View view_ = this.newPartLabel;
        // A label missing from the layout stays null and is left without a handler.
        if(view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddNewPart();
                }
            });
        }

        view_ = this.newCatalogueLabel;
        if(view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddExistingPart();
                }
            });
        }

        view_ = this.laborCatalogueLabel;
        if(view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddExistingLabor();
                }
            });
        }

        view_ = this.laborLabel;
        if(view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddNewLabor();
                }
            });
        }

        // Runs last, after all four lookups, so its setText calls reach the labels just bound.
        bindLabels();
    }

    public static DetailsPartAddDialogFragmentBuilder newBuilder() {
        return new DetailsPartAddDialogFragmentBuilder();
    }

    @Override
    public <T extends View> T findView(int id) {
        // Null before onCreateView and after onDestroyView.
        return (T) (contentView == null ? null : contentView.findViewById(id));
    }

    public static class DetailsPartAddDialogFragmentBuilder extends FragmentBuilder<DetailsPartAddDialogFragmentBuilder, DetailsPartAddDialog> {
        public DetailsPartAddDialog build() {
            DetailsPartAddDialogFragment fragment
                    = new DetailsPartAddDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public DetailsPartAddDialogFragmentBuilder workInfo(WorkInfo workInfo) {
            // Stored as a Parcelable under the same "workInfo" key that readArguments reads.
            args.putParcelable("workInfo", workInfo);
            return this;
        }
    }
}
