package com.briratro.work.services.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.briratro.work.ThorApplication;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.work.repository.JobDetailsRepository;
import testing.AppTestBase;
import testing.DetailsSteps;
import testing.MediaSteps;
import testing.Services;

/** The download of every in-range job for offline use, which the login starts. */
public class FetchListJobServiceTest extends AppTestBase {

    private static final List<String> IN_RANGE = Arrays.asList("JOB_1001", "JOB_1002", "TASK_1003", "JOB_1004",
            "JOB_1005", "QUOTE_1006", "JOB_1007");

    @Test
    public void theLoginsFetchStoresEveryInRangeJobForOfflineUseAndStopsItself() {
        MainActivity_ main = startLoggedIn();
        JobDetailsRepository details = ThorApplication.getInstance().getAppComponent().clientId();
        // The dashboard's own details download goes first; then the office changes two jobs.
        IN_RANGE.forEach(pk -> MediaSteps.waitForDetails(main, pk));
        server.changeJob(1002, "description", "\"Bring the long ladder.\"");
        server.changeJob(1007, "description", "\"Gutter guards to be quoted.\"");

        FetchListJobService_ fetch = Services.runNext(FetchListJobService_.class);

        // It runs in the foreground with its progress notification, then stops itself and the notification goes.
        waitFor("the fetch to stop itself", () -> shadowOf(fetch).isStoppedBySelf());
        assertEquals(101, shadowOf(fetch).getLastForegroundNotificationId());
        assertNotNull(shadowOf(fetch).getLastForegroundNotification());
        assertNull(shadowOf(notifications()).getNotification(101));
        for (String pk : IN_RANGE) {
            assertNotNull(pk, details.findRecord(pk));
        }
        assertEquals("Bring the long ladder.", details.findRecord("JOB_1002").getDescription());
        assertEquals("Gutter guards to be quoted.", details.findRecord("JOB_1007").getDescription());

        // With the server stopped, a job opens from what was stored.
        server.stop();
        DetailsActivity_ job = DetailsSteps.openJob(main, "Bayside Cafe");
        waitFor("the stored description", () -> texts(job.getWindow().getDecorView())
                .contains("Bring the long ladder."));
    }

    @Test
    public void aJobTheServerFailsToReturnIsReportedAndTheRestStillArrive() {
        MainActivity_ main = startLoggedIn();
        JobDetailsRepository details = ThorApplication.getInstance().getAppComponent().clientId();
        IN_RANGE.forEach(pk -> MediaSteps.waitForDetails(main, pk));
        // The office changes every job, but the server fails to return one of them.
        for (String pk : IN_RANGE) {
            server.changeJob(id(pk), "description", "\"Checked again.\"");
        }
        server.failDetails(1005);

        FetchListJobService_ fetch = Services.runNext(FetchListJobService_.class);

        // The error ends the progress: the notification goes and the service stops itself; the jobs after the
        // failed one are still fetched, and what was stored stays for offline use.
        waitFor("the fetch to stop itself", () -> shadowOf(fetch).isStoppedBySelf());
        assertEquals(101, shadowOf(fetch).getLastForegroundNotificationId());
        assertNull(shadowOf(notifications()).getNotification(101));
        waitFor("the other jobs", () -> IN_RANGE.stream().filter(pk -> id(pk) != 1005)
                .allMatch(pk -> "Checked again.".equals(details.findRecord(pk).getDescription())));
        assertNotNull(details.findRecord("JOB_1005"));
    }

    private static long id(String pk) {
        return Long.parseLong(pk.substring(pk.indexOf('_') + 1));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<String> texts(android.view.View view) {
        List<String> texts = new java.util.ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(android.view.View view, List<String> texts) {
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
