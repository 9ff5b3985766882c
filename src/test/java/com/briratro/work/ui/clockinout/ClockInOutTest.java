/*
 * Tests clocking in and out from the dashboard against the server's clock state. loggedIn keeps
 * MainActivity_ in an ActivityController so that openEditor and returnTo can drive its lifecycle
 * around ClockInOutActivity. That editor is built by hand from the intent the dashboard asked to
 * start for a result. Times are chosen by clicking an input and then setting and confirming the
 * latest date or time picker. Server state is set with changeFieldUser and announced by a
 * ClockedInOut push, and what the app sends back is read from the server's updates at the path
 * clockinout.
 */
package com.briratro.work.ui.clockinout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.login.LoginActivity;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.PushSteps;

/** Clocking in and out from the dashboard's clock panel, against the server's clock state. */
public class ClockInOutTest extends AppTestBase {

    @Test
    public void clockingInAtAChosenTimeReachesTheServerAndTheDashboardShowsClockedIn() {
        ActivityController<MainActivity_> main = loggedIn();
        // A fresh login starts clocked out, which the panel shows as Clock in.
        waitFor("clocked out", () -> "Clock in".equals(clockLabel(main)));

        ClockInOutActivity screen = openEditor(main);
        Calendar chosen = Calendar.getInstance();
        // Two hours back puts the chosen clock-in in the past.
        chosen.add(Calendar.HOUR_OF_DAY, -2);
        screen.findViewById(R.id.startDateInput).performClick();
        pickDate(chosen);
        screen.findViewById(R.id.startTimeInput).performClick();
        pickTime(chosen);
        screen.findViewById(R.id.saveButton).performClick();

        // The editor has closed by now; its result is handed to the dashboard before the label is
        // checked.
        returnTo(main, screen);
        waitFor("clocked in", () -> "Clock out".equals(clockLabel(main)));
        Map<String, Object> sent = waitForClockUpdate();
        // Both sides go through minute, so the local Calendar and the server's offset string
        // compare as the same UTC minute.
        assertEquals(minute(chosen), minute(entry(sent, "clockIn")));
        // A clock-in on its own sends no clockOut.
        assertTrue(sent.get("clockOut") == null);
    }

    @Test
    public void clockingOutAtAChosenTimeReachesTheServerAndTheDashboardShowsClockedOut() {
        // The office has the technician clocked in since three hours ago.
        Calendar clockIn = Calendar.getInstance();
        clockIn.add(Calendar.HOUR_OF_DAY, -3);
        serverClockIn(clockIn, 4242);
        ActivityController<MainActivity_> main = loggedIn();
        // The push makes the app read the clock-in that was just set at the server.
        waitForClockLabel(main, "Clock out");

        ClockInOutActivity screen = openEditor(main);
        assertEquals(screen.getString(R.string.title_activity_clock_out), text(screen, R.id.clockInOutTitle));
        // While the technician is clocked in, the start time cannot be edited.
        assertFalse(screen.findViewById(R.id.startTimeInput).isEnabled());
        // A minute ago: the date is picked first and checked against the clock-in with the time it had, so an
        // earlier choice shortly after midnight (yesterday, at the current time of day) would be refused.
        Calendar chosen = Calendar.getInstance();
        chosen.add(Calendar.MINUTE, -1);
        screen.findViewById(R.id.endDateInput).performClick();
        pickDate(chosen);
        screen.findViewById(R.id.endTimeInput).performClick();
        pickTime(chosen);
        screen.findViewById(R.id.saveButton).performClick();

        returnTo(main, screen);
        waitFor("clocked out", () -> "Clock in".equals(clockLabel(main)));
        Map<String, Object> sent = waitForClockUpdate();
        assertEquals(minute(chosen), minute(entry(sent, "clockOut")));
        // The clock-out carries the original clock-in back with it, unchanged.
        assertEquals(minute(clockIn), minute(entry(sent, "clockIn")));
    }

    @Test
    public void aClockStateChangedAtTheServerShowsAfterARefresh() {
        ActivityController<MainActivity_> main = loggedIn();
        waitFor("clocked out", () -> "Clock in".equals(clockLabel(main)));

        Calendar clockIn = Calendar.getInstance();
        clockIn.add(Calendar.MINUTE, -30);
        serverClockIn(clockIn, 4343);
        // Nothing here triggers the refresh except the ClockedInOut push that waitForClockLabel
        // sends.
        waitForClockLabel(main, "Clock out");
    }

    @Test
    public void aRefreshThatTheServerFailsIsTriedAgain() {
        ActivityController<MainActivity_> main = loggedIn();
        waitFor("clocked out", () -> "Clock in".equals(clockLabel(main)));

        Calendar clockIn = Calendar.getInstance();
        clockIn.add(Calendar.MINUTE, -30);
        serverClockIn(clockIn, 4343);
        // The server is set to fail a field-user settings request, so the first refresh after the
        // push meets an error.
        server.failFieldUserSettings(1);
        // One push: its refresh meets a server error, and the retry (10 s later) brings the state.
        PushSteps.push("ClockedInOut");
        // waitLong is used here because the retry only comes after a delay.
        DetailsSteps.waitLong("the clock panel to read Clock out", () -> "Clock out".equals(clockLabel(main)));
    }

    @Test
    public void aClockOutTimeBeforeTheClockInOrInTheFutureIsRefused() {
        Calendar clockIn = Calendar.getInstance();
        clockIn.add(Calendar.HOUR_OF_DAY, -1);
        serverClockIn(clockIn, 4444);
        ActivityController<MainActivity_> main = loggedIn();
        waitForClockLabel(main, "Clock out");
        ClockInOutActivity screen = openEditor(main);
        // The clock-in the refusal is measured against.
        assertEquals(app.platform.DateUtils.formatTime(clockIn.getTime()), text(screen, R.id.startTimeInput));
        // The end field's text before any choice; each refusal below must leave it unchanged.
        String endTime = text(screen, R.id.endTimeInput);

        // A day before the clock-in.
        Calendar beforeClockIn = Calendar.getInstance();
        // Only the date is picked here; the refusal must show before any time is chosen.
        beforeClockIn.add(Calendar.DAY_OF_MONTH, -1);
        screen.findViewById(R.id.endDateInput).performClick();
        pickDate(beforeClockIn);

        // The refused time leaves the field as it was, says why, and nothing is recorded.
        assertEquals(endTime, text(screen, R.id.endTimeInput));
        assertEquals(screen.getString(R.string.clock_in_out_invalid_time), snackbarText(screen));
        // Later today: 90 minutes on, or the day's last minute near midnight.
        Calendar later = Calendar.getInstance();
        // Takes the minute of the day plus 90, capped at 23:59 so that it stays within today. For
        // example, 14:20 gives 860+90=950, which is 15:50; 23:00 gives min(1470, 1439)=1439, which
        // is 23:59.
        int laterMinute = Math.min(later.get(Calendar.HOUR_OF_DAY) * 60 + later.get(Calendar.MINUTE) + 90, 23 * 60 + 59);
        // Splits the minute back into hour and minute: 950/60=15 and 950%60=50.
        later.set(Calendar.HOUR_OF_DAY, laterMinute / 60);
        later.set(Calendar.MINUTE, laterMinute % 60);
        screen.findViewById(R.id.endTimeInput).performClick();
        pickTime(later);
        assertEquals(endTime, text(screen, R.id.endTimeInput));
        assertEquals(screen.getString(R.string.clock_out_time_range_error), snackbarText(screen));
        assertFalse(screen.isFinishing());
        // Running the queued work first lets any send that was wrongly started reach the server
        // before the empty check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clockUpdates().isEmpty());
    }

    // ---- steps

    /** From a fresh install to the main screen, keeping the screen's controller to pause and resume it. */
    private static ActivityController<MainActivity_> loggedIn() {
        LoginActivity login = startToLogin();
        typeLogin(login, USER, PASSWORD);
        // peek waits without taking the intent; the get below then removes it from the queue.
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // setup runs the new activity through create, start and resume, and the controller is kept
        // so the steps below can move it through later states.
        return Robolectric.buildActivity(MainActivity_.class, next).setup();
    }

    /** Taps the clock panel and, in its confirmation, the edit button. */
    private static ClockInOutActivity openEditor(ActivityController<MainActivity_> main) {
        main.get().findViewById(R.id.dashboard_clock_inout_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the confirmation the panel opened; its neutral button is the one
        // that leads to the editor.
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        confirmation.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the for-result request queued, so that returnTo can take it and pair the
        // editor's result with it.
        Intent intent = shadowOf(main.get()).peekNextStartedActivityForResult().intent;
        // The dashboard is paused and stopped, as if the editor built here from its intent now
        // covered it.
        main.pause().stop();
        return Robolectric.buildActivity(ClockInOutActivity.class, intent).setup().get();
    }

    /** The editor has finished: its result reaches the dashboard, which comes back to the front. */
    private static void returnTo(ActivityController<MainActivity_> main, ClockInOutActivity screen) {
        assertTrue(screen.isFinishing());
        // receiveResult needs the original request intent so it can route the result code and data
        // to the dashboard.
        Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        shadowOf(main.get()).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // restart, start, then resume is the order a stopped activity goes through when it comes
        // back to the front.
        main.restart().start().resume();
        // The dashboard acts on the result shortly after it resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void pickDate(Calendar date) {
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // DatePickerDialog takes a month counted from 0, the same as Calendar.MONTH, so no
        // conversion is needed.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(Calendar time) {
        TimePickerDialog picker = (TimePickerDialog) latestDialog();
        // The picker takes only the hour of day and the minute; seconds are dropped, which is why
        // the sent times are compared to the minute.
        picker.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog latestDialog() {
        // Running the looper first lets the click that opens the picker show its dialog before the
        // dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The office clocks the technician in at the server. */
    private void serverClockIn(Calendar at, long clockInOutId) {
        // The entry is written as an offset date-time in the device's own zone, and is later
        // compared with what the app sends back as clockIn.
        String entry = OffsetDateTime.ofInstant(at.toInstant(), java.time.ZoneId.systemDefault()).toString();
        server.changeFieldUser("isClockedIn", "true");
        server.changeFieldUser("clockInOutId", String.valueOf(clockInOutId));
        server.changeFieldUser("clockIn", "{\"entry\": \"" + entry + "\", \"latitude\": 0, \"longitude\": 0}");
    }

    private List<Map<String, Object>> clockUpdates() {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> update : server.updates()) {
            // Only updates at the path clockinout count; other sends, such as those made during
            // login, are left out.
            if ("clockinout".equals(update.get("path"))) {
                found.add(update);
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> waitForClockUpdate() {
        waitFor("the clock record at the server", () -> !clockUpdates().isEmpty());
        List<Map<String, Object>> updates = clockUpdates();
        // Exactly one clock record must have been sent; the list's text becomes the failure
        // message.
        assertEquals(updates.toString(), 1, updates.size());
        return (Map<String, Object>) updates.get(0).get("body");
    }

    @SuppressWarnings("unchecked")
    private static OffsetDateTime entry(Map<String, Object> sent, String key) {
        // The sent clockIn and clockOut are each objects whose entry holds the time as a string.
        return OffsetDateTime.parse((String) ((Map<String, Object>) sent.get(key)).get("entry"));
    }

    private static OffsetDateTime minute(Calendar calendar) {
        // Both overloads turn a time into its UTC minute, so a Calendar and a parsed entry for the
        // same minute compare equal whatever their offsets.
        return OffsetDateTime.ofInstant(calendar.toInstant(), java.time.ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES);
    }

    private static OffsetDateTime minute(OffsetDateTime date) {
        return date.withOffsetSameInstant(java.time.ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES);
    }

    /** The server tells the app through its push message, and the clock panel follows. */
    private static void waitForClockLabel(ActivityController<MainActivity_> main, String label) {
        PushSteps.pushAndWaitFor("the clock panel to read " + label, "ClockedInOut", () -> label.equals(clockLabel(main)));
    }

    private static String clockLabel(ActivityController<MainActivity_> main) {
        return text(main.get(), R.id.dashboard_clock_inout_button_text);
    }

    private static String text(android.app.Activity activity, int id) {
        // Casts the view to TextView, so the id passed in must belong to a text view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
