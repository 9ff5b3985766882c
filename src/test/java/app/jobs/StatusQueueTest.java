package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briratro.mobile.work.R;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import sql.Db;
import testing.AppTestBase;
import testing.DetailsSteps;

/** The job queue: a status change queued by the app (accepting a job) is sent by StatusUpdateJob, retried on failure. */
public class StatusQueueTest extends AppTestBase {

    @Test
    public void aQueuedStatusChangeFollowsLocallyAndIsRetriedUntilTheServerHasIt() {
        MainActivity_ main = startLoggedIn();
        // J-1005, dispatched for tomorrow.
        DetailsActivity_ details = DetailsSteps.openJob(main, "Tomorrow", "Greenway Apartments");
        DetailsSteps.waitLong("the accept button", () -> details.findViewById(R.id.accept_button).isShown());
        int port = server.port();
        server.stop();

        details.findViewById(R.id.accept_button).performClick();

        // The queued job applies the status to the local record before it sends; the send fails.
        DetailsSteps.waitLong("the local status", () -> localStatus(1005) == 8);
        assertTrue(server.updates().isEmpty());
        server.start(port);
        // The queue tries again (10 s later) and the server applies it.
        DetailsSteps.waitLong("the retried send", () -> !server.updates().isEmpty());
        Map<String, Object> update = server.updates().get(0);
        assertEquals("jobs/1005/statuses", update.get("path"));
        assertEquals(8L, ((Map<?, ?>) ((List<?>) update.get("body")).get(0)).get("statusId"));
        assertEquals("Accepted", ((Map<?, ?>) server.job(1005).get("status")).get("name"));
        assertEquals(8, localStatus(1005));
    }

    private static int localStatus(long workId) {
        for (WorkRecord record : Db.select().from(WorkRecord.class).queryList()) {
            if (record.getId() == workId) {
                return record.getStatus().getId();
            }
        }
        throw new AssertionError("no local record of " + workId);
    }
}
