/*
 * The app's own graph is used to log in and then check, against the test server, a refused login,
 * the jobs that a date range returns, and how a status change is stored or refused.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.DashboardFilter;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.edit.ChangeJobStatus;
import com.briratro.work.data.model.edit.ChangeStatusErrorResponse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.di.AppComponent;
import app.error.ErrorCategory;
import app.session.LoginData;
import retrofit2.Response;
import testing.AppTestBase;
import testing.Callbacks;

/** The app's own services from its graph, against the server stand-in. */
public class ServerCallsTest extends AppTestBase {

    /**
     * Taken from the running application instance, so the calls go through the app's own wiring.
     */
    private final AppComponent graph = ThorApplication.getInstance().getAppComponent();

    private void logIn() {
        // Fails unless the login callback delivered data. The later requests in each test depend
        // on this login.
        assertNotNull(Callbacks.<LoginData>await(done -> graph.configService().login(USER, PASSWORD, done)).data);
    }

    @Test
    public void aWrongPasswordIsRefusedAndNoTokenKept() {
        Callbacks<LoginData> login = Callbacks.await(done -> graph.configService().login(USER, "wrong", done));
        assertNull(login.data);
        assertEquals(ErrorCategory.BAD_REQUEST, login.failure);
        // An empty user store shows that the refused login kept nothing.
        assertEquals("", graph.userStore().get());
    }

    @Test
    public void theJobsOfARangeComeFromTheServersData() {
        logIn();
        // Only J-1005 falls tomorrow in the server's data. The 14-day range holds it and two more,
        // and the size check rules out any job beyond those three.
        assertEquals(List.of("J-1005"), codes(DashboardFilter.TOMORROW));
        List<String> next14 = codes(DashboardFilter.NEXT14DAYS);
        assertTrue(next14.containsAll(List.of("J-1005", "Q-1006", "J-1007")));
        assertEquals(3, next14.size());
    }

    @Test
    public void aStatusChangeSentThroughTheRepositoryIsSeenByTheServer() {
        logIn();
        // The app sends its changes as an ArrayList, as StatusUpdateJob does.
        List<ChangeJobStatus> start = new ArrayList<>(List.of(new ChangeJobStatus(3, null, new Date())));
        Callbacks<List<ChangeStatusErrorResponse>> sent =
                Callbacks.await(done -> graph.locationTracker().changeJobStatus(1002L, WorkType.JOB, start, done));
        assertNull(sent.failure);
        // The server now records status 3 for job 1002, and its last recorded update is the POST
        // to jobs/1002/statuses.
        assertEquals(3L, statusOf(1002));
        Map<String, Object> update = server.updates().get(server.updates().size() - 1);
        assertEquals("POST", update.get("method"));
        assertEquals("jobs/1002/statuses", update.get("path"));

        // A status the technician may not pick is refused, and the job keeps its status.
        List<ChangeJobStatus> dispatch = new ArrayList<>(List.of(new ChangeJobStatus(2, null, new Date())));
        Callbacks<List<ChangeStatusErrorResponse>> refused =
                Callbacks.await(done -> graph.locationTracker().changeJobStatus(1002L, WorkType.JOB, dispatch, done));
        // The refusal arrives as one error entry in the data rather than as a failure, and the job
        // stays at status 3.
        assertEquals(1, refused.data.size());
        assertEquals(3L, statusOf(1002));
    }

    @SuppressWarnings("unchecked")
    private long statusOf(long job) {
        // Reads the status id from the server's job map, casting through Number so that any
        // numeric type converts to long.
        return ((Number) ((Map<String, Object>) server.job(job).get("status")).get("id")).longValue();
    }

    private List<String> codes(DashboardFilter range) {
        // Sends the range's filter key to the repository search and collects each returned job's
        // code in body order. Any failure fails the test.
        Callbacks<Response<List<Work>>> found =
                Callbacks.await(done -> graph.repository().searchWork(range.getFilterKey(), done));
        assertNull(found.failure);
        List<String> codes = new ArrayList<>();
        for (Work work : found.data.body()) {
            codes.add(work.getCode());
        }
        return codes;
    }
}
