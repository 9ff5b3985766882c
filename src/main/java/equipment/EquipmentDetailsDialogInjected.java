/*
 * Concrete form of EquipmentDetailsDialog that does its wiring. onCreate reads the equipment and
 * work info from the arguments while this fragment's ActivityInjector is current. onCreateView
 * inflates the dialog layout when the base returns no view, and onViewCreated notifies the
 * injector. injectViews, the Injectable hook, looks up every view by id, hooks up the close button
 * and then calls setup, while onDestroyView drops all view references. Instances come from the
 * Builder, which stores the values as parcelables under the same keys readArguments reads.
 */
package equipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Equipment;

import org.androidannotations.api.builder.FragmentBuilder;
import injection.ActivityInjector;
import injection.Injectable;
import injection.ViewFinder;

public final class EquipmentDetailsDialogInjected extends EquipmentDetailsDialog implements ViewFinder, Injectable {
  /**
   * One injector per instance; it is made current only for the span of onCreate.
   */
  private final ActivityInjector injectionHelper = new ActivityInjector();
  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this instance's injector so the registration in injectMembers goes to it, then puts
    // the previously current injector back after super.onCreate.
    ActivityInjector previous = ActivityInjector.replaceCurrent(this.injectionHelper);
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    ActivityInjector.replaceCurrent(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
      Bundle savedInstanceState) {
    // The base class may supply its own view; the layout is inflated only when it returns null,
    // with attachToRoot false because the framework attaches the returned view.
    View rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.details_equipment_dialog, viewGroup, false);
    }
    this.rootView = rootView;
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared after super so no references to the destroyed hierarchy remain; findView returns
    // null until a new root view is created.
    this.rootView = null;
    this.nameView = null;
    this.brandView = null;
    this.modelView = null;
    this.serialNoView = null;
    this.warrantyView = null;
    this.supplierNameView = null;
    this.supplierNoView = null;
    this.purchasedDateView = null;
    this.orderedTimeView = null;
    this.renewalDateView = null;
    this.renewalTimeView = null;
    this.statusView = null;
    this.notesView = null;
    this.closeButton = null;
    this.customFieldsContainer = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.injectionHelper.notifyViewsReady(this);
  }

  @Override
  public <T extends View> T findView(int id) {
    // Lookups before onCreateView or after onDestroyView yield null instead of failing.
    if (this.rootView == null) {
      return null;
    }
    // The cast to T is unchecked, so a wrong view type for an id only fails where the result is
    // assigned.
    return (T) this.rootView.findViewById(id);
  }

  @Override
  public void injectViews(ViewFinder viewFinder) {
    this.nameView = viewFinder.findView(R.id.details_equipment_dialog_name_value);
    this.brandView = viewFinder.findView(R.id.details_equipment_dialog_brand_value);
    this.modelView = viewFinder.findView(R.id.details_equipment_dialog_model_value);
    this.serialNoView = viewFinder.findView(R.id.details_equipment_dialog_serialno_value);
    this.warrantyView = viewFinder.findView(R.id.details_equipment_dialog_warranty_value);
    this.supplierNameView = viewFinder.findView(R.id.details_equipment_dialog_supplier_name_value);
    this.supplierNoView = viewFinder.findView(R.id.details_equipment_dialog_supplierno_value);
    this.purchasedDateView = viewFinder.findView(R.id.details_equipment_dialog_date_purchased_value);
    this.orderedTimeView = viewFinder.findView(R.id.details_equipment_dialog_time_ordered_value);
    this.renewalDateView = viewFinder.findView(R.id.details_equipment_dialog_renewal_date_value);
    this.renewalTimeView = viewFinder.findView(R.id.details_equipment_dialog_renewal_time_value);
    this.statusView = viewFinder.findView(R.id.details_equipment_dialog_status_value);
    this.notesView = viewFinder.findView(R.id.details_equipment_dialog_notes_value);
    this.closeButton = viewFinder.findView(R.id.details_equipment_dialog_close);
    this.customFieldsContainer = viewFinder.findView(R.id.details_equipment_custom_fields_container);
    // The close button may be missing from the layout; then no listener is attached, but setup
    // still runs.
    if (this.closeButton != null) {
      this.closeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          EquipmentDetailsDialogInjected.this.close();
        }
      });
    }
    // Must come last, because bindFields writes to every view field assigned above.
    setup();
  }

  private void injectMembers(Bundle savedInstanceState) {
    ActivityInjector.registerListener(this);
    readArguments();
  }

  private void readArguments() {
    Bundle args = getArguments();
    // Without arguments both fields keep their current values, which for a new instance are null,
    // and setup needs equipment.
    if (args != null) {
      if (args.containsKey("equipment")) {
        equipment = args.getParcelable("equipment");
      }
      if (args.containsKey("workInfo")) {
        workInfo = args.getParcelable("workInfo");
      }
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder extends FragmentBuilder<Builder, EquipmentDetailsDialog> {
    /**
     * Returns the wired subclass typed as the base dialog, so callers get the argument reading and
     * view lookup without naming it.
     */
    public EquipmentDetailsDialog build() {
      EquipmentDetailsDialogInjected fragment = new EquipmentDetailsDialogInjected();
      fragment.setArguments(this.args);
      return fragment;
    }

    /**
     * Uses the key "equipment", which readArguments looks for.
     */
    public Builder setEquipment(Equipment equipment) {
      this.args.putParcelable("equipment", equipment);
      return this;
    }

    public Builder setWorkInfo(WorkInfo workInfo) {
      this.args.putParcelable("workInfo", workInfo);
      return this;
    }
  }
}
