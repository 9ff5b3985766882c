/*
 * Robolectric tests that change a job's status from its status screen and check the server, the
 * screen's timeline and the dashboard card. Each test clears the company's questions first. change
 * taps a status button, accepts a time screen and then a questions screen if either starts, and
 * then checks the first request sent after the tap and the newest timeline entry. timeline reads
 * status names from the rows the list has laid out, and card with rows searches the main window
 * for the job's visible row on the dashboard page.
 */
package com.briratro.work.ui.details.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.util.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.StatusSteps;

/** The status screen of a job: each status the buttons bar offers reaches the server, the screen and the dashboard. */
public class StatusChangesTest extends AppTestBase {

    @Test
    public void anAcceptedJobGoesThroughEachOfferedStatusToFinished() {
        // The company asks no start or finish questions.
        server.changeQuestions("[]");
        MainActivity_ main = startLoggedIn();
        // Today's job J-1002 at the cafe, accepted yesterday.
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        DetailsStatusActivity_ status = StatusSteps.openStatuses(details);
        // A freshly opened job's newest entry is its acceptance.
        assertEquals("Accepted", timeline(status).get(0));

        // Travel steps go to the travel endpoint under "status", and job statuses go to the
        // statuses endpoint under "statusId"; the numbers are the values the server must receive.
        change(status, "On the way", "jobs/1002/travel", "status", 1L, "On the way");
        change(status, "Travel arrived", "jobs/1002/travel", "status", 4L, "Travel arrived");
        change(status, "Job start", "jobs/1002/statuses", "statusId", 3L, "Started");
        assertEquals("Started", ((Map<?, ?>) server.job(1002).get("status")).get("name"));
        // The dashboard's card shows the job started.
        DetailsSteps.waitLong("the started icon on the card", () -> {
            // card can return null while the dashboard page rebuilds, so the icon is read only
            // when a card is found, and it must come from the started dashboard drawable.
            Drawable icon = card(main) == null ? null : ((ImageView) card(main).findViewById(R.id.statusIcon)).getDrawable();
            return icon != null && shadowOf(icon).getCreatedFromResId() == R.drawable.status_job_start_dashboard;
        });
        // Pause and resume share one endpoint and differ only in the "status" value.
        change(status, "Job pause", "jobs/1002/pause", "status", 1L, "Job pause");
        change(status, "Job resume", "jobs/1002/pause", "status", 2L, "Job resume");
        change(status, "Job finished", "jobs/1002/statuses", "statusId", 4L, "Finished");

        assertEquals("Finished", ((Map<?, ?>) server.job(1002).get("status")).get("name"));
        // The three newest entries, newest first.
        assertEquals(List.of("Finished", "Job resume", "Job pause"), timeline(status).subList(0, 3));
        // A finished job offers no more changes.
        waitFor("the bar to go", () -> status.findViewById(R.id.details_status_buttons_bar).getVisibility() == View.GONE);
        // A finished job is no longer open: its card leaves today's page.
        DetailsSteps.waitLong("the card to leave today's page", () -> card(main) == null);
    }

    @Test
    public void aChosenEarlierTimeIsTheOneSentAndATimeBeforeTheLastChangeIsRefused() {
        server.changeQuestions("[]");
        MainActivity_ main = startLoggedIn();
        DetailsStatusActivity_ status = StatusSteps.openStatuses(DetailsSteps.openJob(main, "Bayside Cafe"));
        // An hour ago (at the earliest just after midnight): the technician forgot to tap on leaving.
        Calendar earlier = Calendar.getInstance();
        // Example: at 00:30 an hour back is 23:30 yesterday, so the first branch picks 00:01
        // today; at 01:00 it lands on 00:00, which the second branch moves to 00:01. At hour 0 the
        // minute is therefore always at least 1, which keeps the one-minute-earlier time below on
        // the same day.
        earlier.add(Calendar.HOUR_OF_DAY, -1);
        if (!DateUtils.isToday(earlier.getTimeInMillis())) {
            earlier = Calendar.getInstance();
            earlier.set(Calendar.HOUR_OF_DAY, 0);
            earlier.set(Calendar.MINUTE, 1);
        } else if (earlier.get(Calendar.HOUR_OF_DAY) == 0 && earlier.get(Calendar.MINUTE) == 0) {
            earlier.set(Calendar.MINUTE, 1);
        }
        int hour = earlier.get(Calendar.HOUR_OF_DAY);
        int minute = earlier.get(Calendar.MINUTE);
        // Formats the time as the screen does on a 12-hour clock: hour 0 and minute 1 give "12:01
        // AM", and hour 13 and minute 5 give "01:05 PM".
        String shown = String.format(Locale.US, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM");

        StatusSteps.tap(status, "On the way");
        DetailsStatusDateActivity_ date = StatusSteps.chooseTime(status, screen -> {
            TimePicker picker = screen.findViewById(R.id.status_time_picker);
            picker.setHour(hour);
            picker.setMinute(minute);
            assertEquals(shown, ((TextView) screen.findViewById(R.id.time_text_view)).getText().toString());
            screen.findViewById(R.id.set_button).performClick();
        });
        // The time screen hands the chosen instant back as epoch milliseconds under
        // "timestampKey".
        long chosen = shadowOf(date).getResultIntent().getLongExtra("timestampKey", 0);

        DetailsSteps.waitLong("the travel on the server", () -> !server.updates().isEmpty());
        // No status has been sent before this one, so the first recorded request is this travel,
        // and its body is a list whose first element is the change.
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) server.updates().get(0).get("body")).get(0);
        // occurredOn is an ISO-8601 instant that must equal the chosen milliseconds.
        assertEquals(chosen, Instant.parse((String) sent.get("occurredOn")).toEpochMilli());
        Calendar sentAt = Calendar.getInstance();
        sentAt.setTimeInMillis(chosen);
        assertEquals(hour, sentAt.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, sentAt.get(Calendar.MINUTE));
        waitFor("the travel on top of the list", () -> "On the way".equals(timeline(status).get(0)));
        // The top row, which is the newest entry, shows the time in the same 12-hour form.
        TextView time = ((RecyclerView) status.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.details_status_time);
        assertEquals(shown, time.getText().toString());

        // Arriving a minute before leaving is refused on the time screen, and nothing more is sent.
        int before = minute == 0 ? 0 : minute - 1;
        int beforeHour = minute == 0 ? hour - 1 : hour;
        StatusSteps.tap(status, "Travel arrived");
        DetailsStatusDateActivity_ refused = StatusSteps.chooseTime(status, screen -> {
            TimePicker picker = screen.findViewById(R.id.status_time_picker);
            picker.setHour(beforeHour);
            picker.setMinute(before);
            screen.findViewById(R.id.set_button).performClick();
        });
        // The refused time keeps the time screen open instead of finishing it.
        assertFalse(refused.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refusal names the last change's time, formatted as shown.
        assertEquals(status.getString(R.string.details_status_date_cant_be_before, shown),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Only the first travel request was ever sent.
        assertEquals(1, server.updates().size());
    }

    @Test
    public void theOthersListOffersTheCompanysStatusesAndSendsTheOneChosen() {
        server.changeQuestions("[]");
        MainActivity_ main = startLoggedIn();
        DetailsStatusActivity_ status = StatusSteps.openStatuses(DetailsSteps.openJob(main, "Bayside Cafe"));
        // The job is started first.
        change(status, "Job start", "jobs/1002/statuses", "statusId", 3L, "Started");

        // The job waits for parts: a status of the company's own, from the others list.
        StatusSteps.tap(status, "Others");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        List<String> offered = new ArrayList<>();
        // Each row is built through the adapter, so every choice is read whether or not the
        // ListView has laid out its rows.
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            View row = choices.getAdapter().getView(i, null, choices);
            offered.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        // The first two choices are fixed, and the company's own statuses come after them.
        assertEquals(List.of("Job in progress", "Job cancel"), offered.subList(0, 2));
        assertTrue(offered.toString(), offered.contains("Waiting for Parts"));
        // Counted before the click, so the request at this index is the one the choice sends.
        int sent = server.updates().size();
        choices.performItemClick(null, offered.indexOf("Waiting for Parts"), 0);

        DetailsSteps.waitLong("the company status on the server", () -> server.updates().size() > sent);
        // The chosen status goes up under statusId 14.
        assertEquals(14L, ((Map<?, ?>) ((List<?>) server.updates().get(sent).get("body")).get(0)).get("statusId"));
        assertEquals("Waiting for Parts", ((Map<?, ?>) server.job(1002).get("status")).get("name"));
        waitFor("the company status on top of the list", () -> "Waiting for Parts".equals(timeline(status).get(0)));
        assertFalse(dialog.isShowing());
        // From a status of its own the job can still be paused or finished.
        waitFor("the pause button", () -> StatusSteps.button(status, "Job pause") != null);
        assertTrue(StatusSteps.button(status, "Job finished") != null);
    }

    /**
     * Taps the button, keeps the offered time where the screen asks for one, and waits for the server's update
     * and the new entry on top of the list.
     */
    private void change(DetailsStatusActivity_ status, String button, String path, String key, long value, String shown) {
        // Counted before the tap, so the request at this index belongs to this change.
        int sent = server.updates().size();
        StatusSteps.tap(status, button);
        // A time screen may start first, and keepTime accepts the offered time. A questions screen
        // may follow, which is checked separately afterwards.
        if (shadowOf(status).peekNextStartedActivity() != null) {
            StatusSteps.keepTime(status);
        }
        if (shadowOf(status).peekNextStartedActivity() != null) {
            StatusSteps.passEmptyQuestions(status);
        }
        DetailsSteps.waitLong(button + " on the server", () -> server.updates().size() > sent);
        Map<String, Object> update = server.updates().get(sent);
        assertEquals(path, update.get("path"));
        // The body is a list, and its first element carries the changed value under the given key.
        assertEquals(value, ((Map<?, ?>) ((List<?>) update.get("body")).get(0)).get(key));
        waitFor(shown + " on top of the list", () -> shown.equals(timeline(status).get(0)));
    }

    /** The status names that the status screen lists, newest first. */
    static List<String> timeline(DetailsStatusActivity_ status) {
        // Only rows the list has laid out are read, so this gives the newest entries that fit on
        // screen; the wait makes sure there is at least one.
        RecyclerView list = status.findViewById(R.id.recycler_view);
        waitFor("the status list", () -> list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.details_status_name)).getText().toString());
        }
        return names;
    }

    /** J-1002's card (the cafe at 10 am) on the dashboard page on screen, or null. */
    private static View card(MainActivity_ main) {
        // Searches the whole window and matches the client name together with a start time
        // beginning "10:00 AM", so another job of the same client is not taken for this one.
        for (View row : rows(main.getWindow().getDecorView(), new ArrayList<>())) {
            if ("Bayside Cafe".contentEquals(((TextView) row.findViewById(R.id.clientName)).getText())
                    && ((TextView) row.findViewById(R.id.startEndTime)).getText().toString().startsWith("10:00 AM")) {
                return row;
            }
        }
        return null;
    }

    private static List<View> rows(View view, List<View> found) {
        // A job row counts only if it is shown and its left edge lies within the root view's
        // width, which leaves out rows on pages to either side of the one on screen. The search
        // does not descend into a row once it matches.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getId() == R.id.jobRow && view.isShown() && at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
