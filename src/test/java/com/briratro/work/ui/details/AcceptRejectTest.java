package com.briratro.work.ui.details;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.briratro.mobile.work.R;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import sql.Db;
import testing.AppTestBase;
import testing.DetailsSteps;

/** Accepting a dispatched job (each queue test class runs first in its own JVM). */
public class AcceptRejectTest extends AppTestBase {

    @Test
    public void acceptingADispatchedJobSendsItAndTheStatusFollows() {
        MainActivity_ main = startLoggedIn();
        // The inspection task T-1003 at the cafe is dispatched to the technician for today at 2 pm.
        DetailsActivity_ details = DetailsSteps.openJob(main, "02:00 PM");
        View bar = details.findViewById(R.id.acceptRejectBottomBar);
        waitFor("the accept bar", () -> bar.getVisibility() == View.VISIBLE);

        details.findViewById(R.id.accept_button).performClick();

        DetailsSteps.waitLong("the server's update", () -> !server.updates().isEmpty());
        Map<String, Object> update = server.updates().get(0);
        assertEquals("POST", update.get("method"));
        assertEquals("tasks/1003/statuses", update.get("path"));
        assertEquals("Accepted", ((Map<?, ?>) server.job(1003).get("status")).get("name"));
        DetailsSteps.waitLong("the local status", () -> localStatus(1003) == 8);
        waitFor("the bar to go", () -> bar.getVisibility() == View.GONE);
    }

    /** The status id of the work as the app has stored it. */
    static int localStatus(long workId) {
        List<WorkRecord> records = Db.select().from(WorkRecord.class).queryList();
        for (WorkRecord record : records) {
            if (record.getId() == workId) {
                return record.getStatus().getId();
            }
        }
        throw new AssertionError("no local record of " + workId);
    }
}
