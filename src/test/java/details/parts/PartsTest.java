package details.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import testing.AppTestBase;
import testing.DetailsSteps;

public class PartsTest extends AppTestBase {

    @Test
    public void theBillingTabListsTheLinesWithTheirTotalAndADeletedLineLeavesTheJobAndTheServer() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openBilling(main);
        assertTrue(row(details, "Mixer tap cartridge") != null);
        assertTrue(row(details, "Standard labour (per hour)") != null);
        assertEquals("$261.12", total(details));

        row(details, "Standard labour (per hour)").findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("the line gone from the tab", () -> row(details, "Standard labour (per hour)") == null
                && "$49.50".equals(total(details)));
        waitFor("the line gone from the server", () -> parts(server.job(1002)).size() == 1);
        assertEquals("Mixer tap cartridge", parts(server.job(1002)).get(0).get("name"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> parts(Map<String, Object> job) {
        return (List<Map<String, Object>>) (List<?>) job.get("parts");
    }

    private static String total(DetailsActivity_ details) {
        return ((TextView) page(details).findViewById(R.id.details_part_total_price)).getText().toString();
    }

    /** The billing page: the parent of the total on screen that also holds the list of lines. */
    private static View page(DetailsActivity_ details) {
        View view = details.findViewById(R.id.details_part_total_price);
        while (view.findViewById(R.id.recycler_view) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The line whose name is the given one, scrolled to as the technician would, or null. */
    private static View row(DetailsActivity_ details, String name) {
        RecyclerView list = page(details).findViewById(R.id.recycler_view);
        for (int position = 0; list != null && list.getAdapter() != null
                && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.details_part_name);
                if (text != null && name.contentEquals(text.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }
}
