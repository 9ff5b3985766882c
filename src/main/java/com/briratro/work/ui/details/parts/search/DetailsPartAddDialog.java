/*
 * Offers four ways to add to a work item: a new part, a part from the catalogue, labor from the
 * catalogue and new labor. Each handler logs its analytics event built from workInfo. It then
 * opens either the part editor with a LineItemMode or the parts search activity with a PartType,
 * and dismisses the dialog. workInfo and the label views are filled in by a subclass; analytics is
 * set in onViewCreated.
 */
package com.briratro.work.ui.details.parts.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseDialogFragment;
import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.details.edit.parts.DetailsPartEditActivity_;

import app.analytics.EventListener;
import app.util2.AnalyticsEventBuilder;
import app.invoice.edit.LineItemMode;

public class DetailsPartAddDialog extends BaseDialogFragment {

    WorkInfo workInfo;

    TextView newPartLabel;

    TextView newCatalogueLabel;

    TextView laborCatalogueLabel;

    TextView laborLabel;

    private EventListener analytics;
    private AnalyticsEventBuilder trackingBuilder;

    /**
     * Created on first use and reused for every later event from this dialog.
     */
    private AnalyticsEventBuilder getTrackingBuilder() {
        if (trackingBuilder == null) {
            trackingBuilder = new AnalyticsEventBuilder();
        }

        return trackingBuilder;
    }

    void onAddNewPart() {
        analytics.onResize(getTrackingBuilder().build(workInfo), R.string.analytics_details_add_new_part_event);
        openEditor(LineItemMode.ADD_NEW_PART);
    }

    void onAddExistingPart() {
        analytics.onResize(getTrackingBuilder().build(workInfo), R.string.analytics_details_add_existing_part_event);
        // LineItem points the search at catalogue parts; the labor handler below passes
        // FixedLabourItem instead.
        DetailsPartsSearchActivity_.intentBuilder(getActivity()).workInfo(workInfo).partType(Part.PartType.LineItem).start();
        dismiss();
    }

    void onAddExistingLabor() {
        analytics.onResize(getTrackingBuilder().build(workInfo), R.string.analytics_details_add_existing_labor_event);
        DetailsPartsSearchActivity_.intentBuilder(getActivity()).workInfo(workInfo).partType(Part.PartType.FixedLabourItem).start();
        dismiss();
    }

    void onAddNewLabor() {
        analytics.onResize(getTrackingBuilder().build(workInfo), R.string.analytics_details_add_new_labor_event);
        openEditor(LineItemMode.ADD_LABOUR);
    }

    private void openEditor(LineItemMode mode) {
        DetailsPartEditActivity_.newBuilder(getContext())
                .workInfo(workInfo)
                .editMode(mode)
                .start();
        dismiss();
    }

    /**
     * Needs all four label views bound, since setLabel calls setText on each without a null check.
     */
    void bindLabels() {
        setLabel(newCatalogueLabel, R.string.details_part_search_dialog_add_new_from_catalogue);
        setLabel(laborCatalogueLabel, R.string.details_part_search_dialog_add_labor_from_catalogue);
        setLabel(newPartLabel, R.string.details_part_search_dialog_add_new_part);
        setLabel(laborLabel, R.string.details_part_search_dialog_add_labor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics = ThorApplication.getInstance().getAppComponent().eventListener();
    }

    private void setLabel(TextView view, int id) {
        view.setText(id);
    }
}
