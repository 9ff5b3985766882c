/*
 * Turns the arguments written by FragmentBuilder into WorkOverviewFragment's fields, inflates the
 * overview layout when the parent supplies none, and binds its views by id through d0 and x1.
 * Arguments are read in onCreate, before the parent's onCreate runs. rootView lives from
 * onCreateView to onDestroyView, and d0 finds views only within that span.
 */
package app.details.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.details.status.StatusJobButton;

/**
 * Adds argument reading, layout inflation and view binding to WorkOverviewFragment. Create it
 * through builder() so the argument keys match.
 */
public final class InjectedWorkOverviewFragment extends WorkOverviewFragment implements yd.a_2, yd.b_2 {
    private View rootView;

    private final yd.c_2 injectionHelper = new yd.c_2();

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    /**
     * A key missing from the arguments leaves its field as it was, which is null for workInfo and
     * fieldWorker and 0 for workIndex. The keys must match the ones FragmentBuilder writes.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("workInfo")) {
                workInfo = args.getParcelable("workInfo");
            }
            if (args.containsKey("workIndex")) {
                workIndex = args.getInt("workIndex");
            }
            if (args.containsKey("fieldWorker")) {
                fieldWorker = args.getParcelable("fieldWorker");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        yd.c_2 previous = yd.c_2.c(injectionHelper);
        yd.c_2.b(this);
        // Read before super.onCreate so the fields are already set when the parent's onCreate
        // runs; the value kept in previous goes back to yd.c_2.c after that.
        readArguments();
        super.onCreate(savedInstanceState);
        yd.c_2.c(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent returns no view, the overview layout is inflated unattached, since the
        // fragment manager adds it to container itself.
        if (view == null) {
            view = inflater.inflate(R.layout.details_overview_fragment, container, false);
        }
        rootView = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionHelper.a(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that d0 returns null once the view is gone and the fragment no longer holds
        // the destroyed view.
        rootView = null;
    }

    @Override
    public <T extends View> T d0(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void x1(yd.a_2 finder) {
        codeLabel = finder.d0(R.id.details_overview_code_label);
        codeText = finder.d0(R.id.details_overview_code);
        descriptionLabel = finder.d0(R.id.details_overview_description_label);
        descriptionText = finder.d0(R.id.details_overview_description);
        instructionsText = finder.d0(R.id.details_overview_instructions);
        clientText = finder.d0(R.id.details_overview_client);
        siteText = finder.d0(R.id.details_overview_site);
        addressText = finder.d0(R.id.details_overview_address);
        workerNameText = finder.d0(R.id.details_overview_worker_name);
        contactText = finder.d0(R.id.details_overview_worker_contact);
        statusButton = finder.d0(R.id.details_overview_status_button);
        // Listeners are set only on views found in the layout. setupViews runs last, after every
        // field is bound, because it writes into them.
        if (addressText != null) {
            addressText.setOnClickListener(view -> openMap());
        }
        if (statusButton != null) {
            statusButton.setOnClickListener(view -> openStatusList());
        }
        setupViews();
    }

    public static class FragmentBuilder extends vd.c_2<FragmentBuilder, WorkOverviewFragment> {

        @Override
        public WorkOverviewFragment build() {
            // Built as the injecting subclass even though the return type is the parent, so every
            // fragment from the builder gets the argument reading and view binding above.
            InjectedWorkOverviewFragment fragment = new InjectedWorkOverviewFragment();
            fragment.setArguments(a);
            return fragment;
        }

        public FragmentBuilder work(WorkInfo workInfo) {
            a.putParcelable("workInfo", workInfo);
            return this;
        }

        /**
         * Later passed by openMap as the pin number of the full-screen map.
         */
        public FragmentBuilder workIndex(int workIndex) {
            a.putInt("workIndex", workIndex);
            return this;
        }

        public FragmentBuilder fieldWorker(FieldWorker fieldWorker) {
            a.putParcelable("fieldWorker", fieldWorker);
            return this;
        }
    }
}
