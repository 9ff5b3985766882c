/*
 * One Robolectric test of rejecting a dispatched job: it taps reject on the details screen and
 * confirms the alert with its positive button. It then waits for the server to record a status
 * update for job 1004 and name it Rejected. The app's stored status id for the work must reach 13,
 * read through AcceptRejectTest.localStatus, which scans every stored WorkRecord for the id. Last,
 * the details screen must be finishing.
 */
package com.briratro.work.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import testing.AppTestBase;
import testing.DetailsSteps;

/** Rejecting a dispatched job. */
public class RejectJobTest extends AppTestBase {

    @Test
    public void rejectingADispatchedJobSendsItAndClosesTheScreen() {
        MainActivity_ main = startLoggedIn();
        // J-1004 at the apartments is dispatched, unscheduled, so it is listed for today.
        DetailsActivity_ details = DetailsSteps.openJob(main, "Greenway Apartments");
        waitFor("the reject button", () -> details.findViewById(R.id.reject_button).isShown());

        details.findViewById(R.id.reject_button).performClick();
        // The reject button opens a confirmation dialog, and nothing is sent until its positive
        // button is pressed.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        DetailsSteps.waitLong("the server's update", () -> !server.updates().isEmpty());
        assertEquals("jobs/1004/statuses", server.updates().get(0).get("path"));
        assertEquals("Rejected", ((Map<?, ?>) server.job(1004).get("status")).get("name"));
        DetailsSteps.waitLong("the local status", () -> AcceptRejectTest.localStatus(1004) == 13);
        // Checked after the local status, so the screen is expected to close once the rejection
        // has been stored.
        assertTrue(details.isFinishing());
    }

}
