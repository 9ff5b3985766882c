/*
 * Checks the job details screen's Equipment tab end to end. It logs in through the shared
 * AppTestBase flow, opens the tab with ItemsSteps and waits for the list's first row. It checks
 * that row's numbered name, then taps the row and scans the activity's fragments for the opened
 * EquipmentDetailsDialog. Finally it reads the dialog's name, brand, model and serial fields and
 * polls until its custom field shows.
 */
package equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;

import org.junit.Test;

import testing.AppTestBase;
import testing.ItemsSteps;
import testing.MediaSteps;

public class EquipmentTest extends AppTestBase {

    @Test
    public void theEquipmentTabListsTheItemsAndADialogShowsOnesFields() {
        MediaSteps.allowPictures();
        DetailsActivity_ details = ItemsSteps.openTab(startLoggedIn(), "Equipment");
        // The list fills only after the job's details load, so row 0 is read after this wait.
        MediaSteps.waitForRows("the job's equipment", details, EquipmentListFragment.class, R.id.recycler_view, 1);
        View row = MediaSteps.row(details, EquipmentListFragment.class, R.id.recycler_view, 0);
        // Numbered in the list.
        assertEquals("1. Hot water unit", MediaSteps.text(row, R.id.details_equipment_name));

        ItemsSteps.tap((RecyclerView) row.getParent(), row);
        // A one-slot array lets the lambda below store the dialog it finds, since a captured local
        // must stay effectively final.
        EquipmentDetailsDialog[] dialog = new EquipmentDetailsDialog[1];
        waitFor("the equipment dialog", () -> {
            for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof EquipmentDetailsDialog && fragment.getView() != null) {
                    dialog[0] = (EquipmentDetailsDialog) fragment;
                }
            }
            return dialog[0] != null;
        });
        View fields = dialog[0].getView();
        assertEquals("Hot water unit", MediaSteps.text(fields, R.id.details_equipment_dialog_name_value));
        assertEquals("Rheem", MediaSteps.text(fields, R.id.details_equipment_dialog_brand_value));
        assertEquals("Stellar 330", MediaSteps.text(fields, R.id.details_equipment_dialog_model_value));
        assertEquals("RH330-55821", MediaSteps.text(fields, R.id.details_equipment_dialog_serialno_value));
        // Its custom field, by name and value.
        View custom = fields.findViewById(R.id.details_equipment_custom_fields_container);
        waitFor("its custom field", () -> {
            // Joining every text with "|" lets two contains checks find the name and the value
            // anywhere in the container, e.g. "Capacity (L)|330".
            String shown = String.join("|", ItemsSteps.texts(custom));
            return shown.contains("Capacity (L)") && shown.contains("330");
        });
    }
}
