package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import testing.AppTestBase;
import testing.DetailsSteps;

/** The job queue: a status change that fails to send (server down) is tried again and reaches the server. */
public class StatusQueueTest extends AppTestBase {

    @Test
    public void aStatusChangeThatFailedToSendIsRetriedUntilTheServerHasIt() {
        MainActivity_ main = startLoggedIn();
        // A dispatched job at the apartments.
        DetailsActivity_ details = DetailsSteps.openJob(main, "Tomorrow", "Greenway Apartments");
        DetailsSteps.waitLong("the accept button", () -> details.findViewById(R.id.accept_button).isShown());
        AtomicBoolean failedOnce = DetailsSteps.failedOnce(StatusUpdateJob.class);
        int port = server.port();
        server.stop();

        details.findViewById(R.id.accept_button).performClick();

        DetailsSteps.waitLong("the failed send", failedOnce::get);
        server.start(port);
        // The queue tries again (10 s later) and the server applies it.
        DetailsSteps.waitLong("the retried send", () -> !server.updates().isEmpty());
        Map<String, Object> update = server.updates().get(0);
        String path = (String) update.get("path");
        assertTrue(path, path.matches("jobs/\\d+/statuses"));
        assertEquals(8L, ((Map<?, ?>) ((List<?>) update.get("body")).get(0)).get("statusId"));
        long jobId = Long.parseLong(path.split("/")[1]);
        assertEquals("Accepted", ((Map<?, ?>) server.job(jobId).get("status")).get("name"));
    }
}
