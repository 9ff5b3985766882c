/*
 * Robolectric tests that log in, open a job from the dashboard and check the details screen: the
 * header texts, the tab titles and the overview text, the call and message dialogs and the intents
 * their rows start, and the marker on the full-screen map. The tests reach views by id or by
 * searching all texts of the window. The private helpers read what is on screen now: shown dialog
 * fragments, a TextView's text, or the titles of the tab layout.
 */
package com.briratro.work.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.main.MainActivity_;
import com.briratro.work.ui.details.fullmap.DetailsMapActivity_;
import com.briratro.work.ui.details.fullmap.DetailsMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppTestBase;
import testing.ItemsSteps;
import testing.DetailsSteps;

public class JobDetailsTest extends AppTestBase {

    @Test
    public void aJobTappedOnTheDashboardOpensWithItsDataAndTabs() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        // The tab count is polled before anything is read, so the header and tab assertions run
        // only once the layout holds tabs.
        waitFor("the job's tabs", () -> ((TabLayout) details.findViewById(R.id.details_tabs)).getTabCount() > 0);

        // Today's job J-1002 at the cafe: its client, address, time, type and priority in the header.
        assertEquals("Bayside Cafe", text(details, R.id.job_card_client_name));
        // The header address is the client's street, suburb, state, postcode and country joined by
        // ", ".
        assertEquals("12 Main St, Bayside, NSW, 2216, Australia", text(details, R.id.job_card_client_address));
        assertEquals("10:00 AM - 12:00 PM", text(details, R.id.job_card_start_end_time));
        assertEquals("Repair", text(details, R.id.job_card_type));
        assertEquals("Medium", text(details, R.id.job_card_priority));
        // It has job, client and site custom fields, past jobs of its client, files, photos, equipment and parts.
        assertEquals(Arrays.asList("Job info", "Job custom info", "Client custom info", "Site custom info",
                "Past jobs info", "Notes", "Documents", "Photos", "Signatures", "Equipment", "Billing"), tabs(details));
        // The overview tab: the job's own code and description.
        waitFor("the overview", () -> ItemsSteps.texts(details.getWindow().getDecorView())
                .contains("Replace mixer tap and check water pressure."));
        // The job code is looked for among every text in the window's view tree rather than under
        // one id, so the check holds wherever the overview tab places it.
        assertTrue(ItemsSteps.texts(details.getWindow().getDecorView()).contains("J-1002"));
    }

    @Test
    public void theCallAndSmsChoicesDialTheContactsNumbers() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        // J-1002's contact: Maria Lopez, phone 02 9555 0101, mobile 0411 222 333.
        waitFor("the call button", () -> details.findViewById(R.id.call_action).isEnabled());

        details.findViewById(R.id.call_action).performClick();
        View call = dialogView(details);
        assertEquals("Maria Lopez", ((TextView) call.findViewById(R.id.contactName)).getText().toString());
        call.findViewById(R.id.phoneRow).performClick();
        // getNextStartedActivity takes the next intent the details activity started, so this is
        // the one started by the phone row's click.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02 9555 0101", dial.getData().toString());
        // The message action is tapped only after the call dialog has gone, because dialogView
        // returns the first shown dialog and could otherwise hand back the call dialog again.
        waitFor("the call dialog to close", () -> dialogs(details).isEmpty());

        details.findViewById(R.id.message_action).performClick();
        View sms = dialogView(details);
        sms.findViewById(R.id.notesRow).performClick();
        Intent text = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, text.getAction());
        // The SMS intent is addressed to the contact's mobile number, not to the phone number the
        // call dialog dialled.
        assertEquals("smsto:0411 222 333", text.getData().toString());
    }

    @Test
    public void theFullMapOpensWithTheJobsPin() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        // findViewById can return null until the overview tab's view exists, so the null check
        // comes before isShown.
        waitFor("the overview", () -> details.findViewById(R.id.details_overview_address) != null
                && details.findViewById(R.id.details_overview_address).isShown());
        // The Job info tab shows the address as the header does.
        waitFor("the overview's address", () -> "12 Main St, Bayside, NSW, 2216, Australia"
                .equals(text(details, R.id.details_overview_address)));

        details.findViewById(R.id.details_overview_address).performClick();
        DetailsMapActivity_ map = follow(details, DetailsMapActivity_.class);

        // A one-element array lets the lambda below store the map, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] googleMap = new GoogleMap[1];
        waitFor("the map", () -> {
            for (Fragment fragment : map.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DetailsMapFragment) {
                    ((DetailsMapFragment) fragment).getMapAsync(ready -> googleMap[0] = ready);
                }
            }
            return googleMap[0] != null && !googleMap[0].getMarkers().isEmpty();
        });
        List<Marker> markers = googleMap[0].getMarkers();
        assertEquals(1, markers.size());
        // Both coordinates are compared with a tolerance of 1e-6 degrees.
        assertEquals(-33.9461, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(151.1399, markers.get(0).getPosition().longitude, 1e-6);
    }

    /** The view of the dialog fragment the details screen shows now. */
    private static View dialogView(DetailsActivity_ details) {
        waitFor("the dialog", () -> !dialogs(details).isEmpty());
        // The first shown dialog in the fragment manager's order is taken; a later one would be
        // ignored.
        return dialogs(details).get(0).getView();
    }

    private static List<Fragment> dialogs(DetailsActivity_ details) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            // Being resumed, not being removed and having a view leaves out a dialog that is
            // dismissed but still listed by the fragment manager, which is what lets the
            // close-wait above see an empty list.
            if (fragment instanceof DialogFragment && fragment.isResumed() && !fragment.isRemoving()
                    && fragment.getView() != null) {
                shown.add(fragment);
            }
        }
        return shown;
    }

    private static String text(DetailsActivity_ details, int id) {
        // Throws if the id is not in the layout or is not a TextView.
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static List<String> tabs(DetailsActivity_ details) {
        TabLayout tabLayout = details.findViewById(R.id.details_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" rather than throwing.
            titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }
}
