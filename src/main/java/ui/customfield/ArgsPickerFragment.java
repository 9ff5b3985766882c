package ui.customfield;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;

import org.androidannotations.api.builder.FragmentBuilder;
import views.ActivityInjector;
import views.ViewFinder;

/**
 * {@link CustomFieldPickerFragment} that reads its fields from the arguments bundle.
 */
public final class ArgsPickerFragment extends CustomFieldPickerFragment implements ViewFinder {

    private final ActivityInjector bridge = new ActivityInjector();

    private View rootView;

    /**
     * Reads the arguments from {@link Bundle} and sets them into the fields of {@link CustomFieldPickerFragment}
     */
    private void readArguments() {
        Bundle args = getArguments();
        // With no arguments bundle, all three fields stay unset.
        if (args == null) return;
        // Each key is read only if present. A missing key leaves the field as it was, which is
        // null for a new fragment.
        if (args.containsKey("workInfo")) {
            workInfo = args.getParcelable("workInfo");
        }
        if (args.containsKey("customFieldId")) {
            customFieldId = (Long) args.getSerializable("customFieldId");
        }
        if (args.containsKey("customFieldSource")) {
            customFieldSource = (WorkOwnerType) args.getSerializable("customFieldSource");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this fragment's bridge is the current one while the fragment is created
        ActivityInjector parentBridge = ActivityInjector.replaceCurrent(bridge);
        // Arguments are copied before super.onCreate so the fields are in place before the base
        // class uses them.
        prepareArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous bridge, so fragments created later do not see this one.
        ActivityInjector.replaceCurrent(parentBridge);
    }

    /**
     * Copies the arguments into {@link CustomFieldPickerFragment}
     *
     * @param bundle The savedInstanceState from {@link #onCreate(Bundle)}
     */
    private void prepareArguments(Bundle bundle) {

        readArguments();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, findViewById returns null until the next onCreateView.
        this.rootView = null;
    }

    /**
     * Finds a view in the root view of this fragment
     */
    @Override
    public <T extends View> T findViewById(int resourceId) {
        return rootView == null ? null : (T) rootView.findViewById(resourceId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView was set in onCreateView, which runs first, so findViewById already works when
        // the bridge is notified.
        bridge.notifyViewCreated(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for findViewById. This is the picker view returned by the base class.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Builder for {@link CustomFieldPickerFragment} to set up the arguments
     */
    public static class Builder extends FragmentBuilder<Builder, CustomFieldPickerFragment> {
        public CustomFieldPickerFragment build() {
            // Builds the subclass so the arguments are read back in onCreate.
            ArgsPickerFragment fragment = new ArgsPickerFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Sets the {@link WorkInfo} argument
         */
        public Builder setWorkInfo(WorkInfo workInfo) {
            args.putParcelable("workInfo", workInfo);
            return this;
        }

        /**
         * Sets the custom field id argument
         */
        public Builder setCustomFieldId(Long customFieldId) {
            // The key strings here must match those in readArguments, or the value is ignored.
            args.putSerializable("customFieldId", customFieldId);
            return this;
        }

        /**
         * Sets the {@link WorkOwnerType} argument
         */
        public Builder setCustomFieldSource(WorkOwnerType customFieldSource) {
            args.putSerializable("customFieldSource", customFieldSource);
            return this;
        }

    }

    /**
     * Creates a new Builder for {@link CustomFieldPickerFragment}
     */
    public static Builder createBuilder() {
        return new Builder();
    }
}
