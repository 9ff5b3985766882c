/*
 * Signatures tab fragment that fills in what its parent leaves unset. onCreate reads workInfo and
 * creates the adapter, onCreateView supplies the layout, and onViewCreated binds the views and
 * then calls setupViews. Presenter view callbacks are reposted as Runnables that run the parent's
 * code, and onDestroyView drops the view references.
 */
package app.details.signatures;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import app.jobstatus.SignatureItem;

import java.util.List;

/**
 * Instances are created through builder(). workInfo is read from the arguments, and the views are
 * bound once the layout exists.
 */
public final class InjectedSignaturesFragment extends SignaturesFragment {

    /**
     * Held from onCreateView until onDestroyView, where it is cleared so the fragment keeps no
     * view once the view is gone.
     */
    private View rootView;

    private void readWorkInfoArgument() {
        Bundle args = getArguments();
        // Without arguments or without the key, workInfo keeps its current value, which is null on
        // a fresh instance, and setupViews then binds the presenter with null.
        if (args != null && args.containsKey("workInfo")) {
            workInfo = args.getParcelable("workInfo");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // workInfo and adapter must be set here, because onViewCreated runs later and its
        // setupViews call reads both.
        readWorkInfoArgument();
        adapter = new SignatureListAdapter();
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A Fragment built with no content layout returns null from the default onCreateView, so
        // the tab's own layout is inflated here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.details_signatures_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = view.findViewById(R.id.details_signatures_list);
        emptyView = view.findViewById(R.id.details_signatures_empty_list);
        addButton = view.findViewById(R.id.details_signatures_add);
        addButton.setOnClickListener(v -> onAddClicked());
        // This must follow the three lookups, because setupViews calls list.setLayoutManager and
        // would throw on a null list.
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Once these are null, the parent's null checks make setEmptyVisible and disableEditing do
        // nothing.
        list = null;
        emptyView = null;
        addButton = null;
    }

    /**
     * The presenter's store updates arrive on the sync job's thread; the list is changed on the UI
     * thread.
     */
    @Override
    public void showSignatures(final List<SignatureItem> signatures) {
        ud.a_2.d("", new Runnable() {
            @Override
            public void run() {
                // The qualified super is needed inside the anonymous Runnable, since plain super
                // there would mean Object and not SignaturesFragment.
                InjectedSignaturesFragment.super.showSignatures(signatures);
            }
        }, 0);
    }

    @Override
    public void setEmptyVisible(final boolean visible) {
        ud.a_2.d("", new Runnable() {
            @Override
            public void run() {
                InjectedSignaturesFragment.super.setEmptyVisible(visible);
            }
        }, 0);
    }

    public static SignaturesFragmentBuilder builder() {
        return new SignaturesFragmentBuilder();
    }

    public static class SignaturesFragmentBuilder extends vd.c_2<SignaturesFragmentBuilder, SignaturesFragment> {

        @Override
        public SignaturesFragment build() {
            // The declared type is the parent, but the instance is always an
            // InjectedSignaturesFragment, so its onCreate reads back the workInfo that work
            // stored.
            SignaturesFragment fragment = new InjectedSignaturesFragment();
            fragment.setArguments(a);
            return fragment;
        }

        /**
         * The "workInfo" key must match the one read in readWorkInfoArgument.
         */
        public SignaturesFragmentBuilder work(WorkInfo workInfo) {
            a.putParcelable("workInfo", workInfo);
            return this;
        }
    }
}
