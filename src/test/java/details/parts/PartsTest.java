/*
 * Exercises the billing tab of job 1002 on a tall phone: the lines and their total, deleting a
 * line, adding a catalogue part, and adding a labour line. Each change is checked on screen and in
 * the server's copy of the job. Lines are edited in DetailsPartEditActivity_, whose fields each
 * start a child editor for a result. editField launches that child for real, runs the test's steps
 * on it and hands its result back, since Robolectric only records such starts. Lines are found by
 * name by scrolling the billing RecyclerView, and totals and values are read as displayed text.
 */
package details.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.details.edit.parts.DetailsPartEditActivity_;
import com.briratro.work.ui.details.parts.search.DetailsPartsSearchActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.ItemsSteps;

/** On a phone tall enough to show the billing tab's lines below the job's header. */
@Config(qualifiers = "w411dp-h891dp")
public class PartsTest extends AppTestBase {

    @Test
    public void theBillingTabListsTheLinesWithTheirTotalAndADeletedLineLeavesTheJobAndTheServer() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openBilling(main);
        assertTrue(row(details, "Mixer tap cartridge") != null);
        assertTrue(row(details, "Standard labour (per hour)") != null);
        // The starting total of the job's two lines.
        assertEquals("$261.12", total(details));

        row(details, "Standard labour (per hour)").findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting waits for the confirmation dialog, so its positive button has to be pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // $261.12 minus the labour line leaves $49.50, so the labour line counted for $211.62.
        waitFor("the line gone from the tab", () -> row(details, "Standard labour (per hour)") == null
                && "$49.50".equals(total(details)));
        // The server's parts list drops to the remaining cartridge line.
        waitFor("the line gone from the server", () -> parts(server.job(1002)).size() == 1);
        assertEquals("Mixer tap cartridge", parts(server.job(1002)).get(0).get("name"));
    }

    @Test
    public void aCataloguePartAddedAndEditedShowsTheNewTotalAndReachesTheServer() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openBilling(main);

        page(details).findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fab opens a chooser dialog fragment, and dialogView finds its view among the
        // activity's fragments.
        dialogView(details).findViewById(R.id.add_new_part_from_catalogue).performClick();
        DetailsPartsSearchActivity_ search = follow(details, DetailsPartsSearchActivity_.class);

        // Opening the search downloads the catalogue; the parts already on the job are left out.
        RecyclerView products = search.findViewById(R.id.recycler_view);
        // The query is set again on every poll because the catalogue may arrive after the first
        // filtering. Two ball valves are expected once it has loaded.
        DetailsSteps.waitLong("the catalogue's ball valves", () -> {
            ((SearchView) search.findViewById(R.id.search_bar)).setQuery("ball valve", false);
            shadowOf(Looper.getMainLooper()).idle();
            return products.getChildCount() == 2;
        });
        assertEquals("Ball valve 15mm", ((TextView) products.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        ItemsSteps.tap(products, products.getChildAt(0));
        DetailsPartEditActivity_ editor = follow(search, DetailsPartEditActivity_.class);
        // Picking a product closes the search as the editor opens.
        assertTrue(search.isFinishing());
        assertEquals("Ball valve 15mm", value(editor, R.id.name_item));

        // Two of them, at $20.00 each, tax free.
        editor.findViewById(R.id.details_part_quantity_more).performClick();
        // A single tap on more gives a quantity of 2.00.
        assertEquals("2.00", value(editor, R.id.quantity_item));
        editField(editor, R.id.item_price, child -> {
            ((EditText) child.findViewById(R.id.number_edit_amount)).setText("20");
            child.findViewById(R.id.edit_save_button).performClick();
        });
        assertEquals("$20.00", value(editor, R.id.item_price));
        // 2 x $20.00 with 10% GST, the catalogue part's rate.
        assertEquals("$44.00", lineTotal(editor));
        // Every rate whose label contains "GST Free" is clicked before saving.
        editField(editor, R.id.tax_rate_item, child -> {
            RadioGroup rates = child.findViewById(R.id.tax_rate_selection_group);
            for (int i = 0; i < rates.getChildCount(); i++) {
                if (((RadioButton) rates.getChildAt(i)).getText().toString().contains("GST Free")) {
                    rates.getChildAt(i).performClick();
                }
            }
            child.findViewById(R.id.edit_save_button).performClick();
        });
        // Two at $20.00 with no tax gives $40.00.
        assertEquals("$40.00", lineTotal(editor));
        editor.findViewById(R.id.edit_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());

        // $261.12 plus $40.00 gives $301.12.
        waitFor("the new line and total in the tab", () -> row(details, "Ball valve 15mm") != null
                && "$301.12".equals(total(details)));
        // The new line is the third, after the two original lines.
        waitFor("the line on the server", () -> parts(server.job(1002)).size() == 3);
        Map<String, Object> sent = parts(server.job(1002)).get(2);
        assertEquals(303L, ((Number) sent.get("productId")).longValue());
        // compareTo treats 2, 2.0 and 2.00 as equal, whatever form the JSON number takes.
        assertEquals(0, new BigDecimal("2").compareTo(new BigDecimal(String.valueOf(sent.get("quantity")))));
        assertEquals(0, new BigDecimal("20").compareTo(new BigDecimal(String.valueOf(sent.get("priceWithDiscountExTax")))));
        // GST Free goes to the server as rate id 2.
        assertEquals(2L, ((Number) sent.get("taxRateId")).longValue());
    }

    @Test
    public void aNewLabourLineNeedsANameAndAValidAmountThenShowsTheNewTotalAndReachesTheServer() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openBilling(main);

        page(details).findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(details).findViewById(R.id.add_labor).performClick();
        DetailsPartEditActivity_ editor = follow(details, DetailsPartEditActivity_.class);

        // Without a name the line is refused: the name shows its error and the editor stays.
        editor.findViewById(R.id.edit_save_button).performClick();
        // Idling lets the validation run before the error and the finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.findViewById(R.id.name_item).findViewById(R.id.details_part_error).isShown());
        assertTrue(!editor.isFinishing());

        editField(editor, R.id.name_item, child -> {
            ((EditText) child.findViewById(R.id.input)).setText("Pipe inspection");
            child.findViewById(R.id.edit_save_button).performClick();
        });
        editField(editor, R.id.item_price, child -> {
            EditText amount = child.findViewById(R.id.number_edit_amount);
            View save = child.findViewById(R.id.edit_save_button);
            // An empty amount can't be saved; a third decimal is not taken.
            amount.setText("");
            // While the amount is empty the save button is hidden, not just disabled, so isShown
            // is the check used.
            assertTrue(!save.isShown());
            amount.setText("12.345");
            assertEquals("12.34", amount.getText().toString());
            amount.setText("60");
            assertTrue(save.isShown());
            save.performClick();
        });
        assertEquals("$60.00", value(editor, R.id.item_price));
        // A new labour line defaults to a quantity of 1.00.
        assertEquals("1.00", value(editor, R.id.quantity_item));
        // One hour at $60.00 with 10% GST, the default rate.
        assertEquals("$66.00", lineTotal(editor));
        editor.findViewById(R.id.edit_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());

        // $261.12 plus $66.00 gives $327.12.
        waitFor("the new line and total in the tab", () -> row(details, "Pipe inspection") != null
                && "$327.12".equals(total(details)));
        waitFor("the line on the server", () -> parts(server.job(1002)).size() == 3);
        Map<String, Object> sent = parts(server.job(1002)).get(2);
        assertEquals("Pipe inspection", sent.get("name"));
        // The labour line is sent as type 2.
        assertEquals(2L, ((Number) sent.get("type")).longValue());
        assertEquals(0, new BigDecimal("60").compareTo(new BigDecimal(String.valueOf(sent.get("priceWithDiscountExTax")))));
        // The default 10% rate goes as id 1, where GST Free went as id 2 in the catalogue test.
        assertEquals(1L, ((Number) sent.get("taxRateId")).longValue());
    }

    /**
     * Taps the editor's field, runs its child editor (launched for real) through the given steps and hands its
     * result back to the editor, as the system would.
     */
    private static Activity editField(Activity editor, int field, Consumer<Activity> steps) {
        // The tap goes to the field's inner details_part_info_rl row, which starts the child
        // editor for a result.
        editor.findViewById(field).findViewById(R.id.details_part_info_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list of starts for a result also holds the plain starts (code -1) that the test followed before.
        ShadowActivity.IntentForResult started;
        do {
            // If the list runs out, started is null and the assertion below fails.
            started = shadowOf(editor).getNextStartedActivityForResult();
        } while (started != null && started.requestCode == -1);
        assertTrue("an editor for the field", started != null);
        Activity child;
        try {
            // The class is loaded by name from the recorded intent's component and built with that
            // same intent, so the child sees the extras the editor sent.
            child = (Activity) Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), started.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        steps.accept(child);
        shadowOf(Looper.getMainLooper()).idle();
        // The steps must end by closing the child, or the result handed back below would be
        // incomplete.
        assertTrue("the field's editor closes", child.isFinishing());
        // receiveResult matches the recorded intent to find its request code, then delivers the
        // child's result code and data to the editor's onActivityResult.
        shadowOf(editor).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return child;
    }

    private static View dialogView(DetailsActivity_ details) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            // The first DialogFragment that has a view is returned, in the fragment manager's
            // order.
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no dialog");
    }

    private static String lineTotal(Activity editor) {
        return ((TextView) editor.findViewById(R.id.details_part_total_price)).getText().toString();
    }

    private static String value(Activity editor, int field) {
        // Each field is a container whose displayed value sits in its details_part_value view.
        return ((TextView) editor.findViewById(field).findViewById(R.id.details_part_value)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> parts(Map<String, Object> job) {
        // The value is cast through List<?> because the map's values are Object. The unchecked
        // cast is not verified, so a wrong element type fails only when an element is read.
        return (List<Map<String, Object>>) (List<?>) job.get("parts");
    }

    private static String total(DetailsActivity_ details) {
        // Scoped to the billing page because the editor also has a details_part_total_price view.
        return ((TextView) page(details).findViewById(R.id.details_part_total_price)).getText().toString();
    }

    /** The billing page: the parent of the total on screen that also holds the add button. */
    private static View page(DetailsActivity_ details) {
        View view = details.findViewById(R.id.details_part_total_price);
        // Climbs from the total until an ancestor, or the view itself, contains the fab, since
        // findViewById also searches descendants.
        while (view.findViewById(R.id.fab) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The line whose name is the given one, scrolled to as the technician would, or null. */
    private static View row(DetailsActivity_ details, String name) {
        RecyclerView list = page(details).findViewById(R.id.recycler_view);
        // If the list or its adapter is missing, the loop never runs and row returns null instead
        // of throwing. This lets waitFor keep polling while the tab reloads.
        for (int position = 0; list != null && list.getAdapter() != null
                && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.details_part_name);
                // Children without a name view are skipped.
                if (text != null && name.contentEquals(text.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }
}
