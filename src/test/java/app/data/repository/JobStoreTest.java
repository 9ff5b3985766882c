/*
 * Saves one job, parsed from a JSON fixture, into the local database and reads it back through the
 * stores the app component supplies. Lookups use whatever getFormattedWorkType returns for the
 * parsed job as the key, so saveJob must run before any store call in a test. The outbox test then
 * shows how completion notes move. An unsynced update for the job stays in the completion-notes
 * outbox. Once a synced update for the same job is inserted, the job's entries leave the outbox
 * and the notes are copied onto the job record.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.details.JobDetails;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.updates.CompletionNotesUpdatesDao;
import app.di.AppComponent;
import app.work.repository.JobDetailsRepository;

/** The local database through the stores that the app's graph hands out. */
@RunWith(RobolectricTestRunner.class)
public class JobStoreTest {

    /**
     * completionNotes is an empty string here. The outbox test relies on this when it checks the
     * stored job before anything is synced.
     */
    private static final String JOB_JSON = "{\"id\":4711,\"jobId\":4711,\"code\":\"J-4711\",\"workType\":1,"
            + "\"clientName\":\"Harbour Cafe\",\"description\":\"Replace the boiler valve\","
            + "\"completionNotes\":\"\",\"client\":{\"id\":7,\"name\":\"Harbour Cafe\"}}";

    /**
     * JUnit builds a new instance for each test method, so each test reads the component again.
     * Both stores come from this one component.
     */
    private final AppComponent graph = ThorApplication.getInstance().getAppComponent();

    /**
     * Parses the fixture, saves it and returns the key that later lookups use. A parse or save
     * failure propagates and fails the calling test.
     */
    private String saveJob() throws Exception {
        JobDetails details = LoganSquare.parse(JOB_JSON, JobDetails.class);
        graph.clientId().saveDetails(details);
        return details.getFormattedWorkType();
    }

    @Test
    public void aSavedJobIsReadBack() throws Exception {
        String pk = saveJob();
        JobDetailsRepository store = graph.clientId();

        assertTrue(store.hasRecord(pk));
        JobDetailsRecord record = store.findRecord(pk);
        assertNotNull(record);
        assertEquals("Replace the boiler valve", record.getDescription());
        assertEquals("Harbour Cafe", record.getClientName());
    }

    @Test
    public void aSyncedCompletionNoteIsCopiedIntoItsJobAndLeavesTheOutbox() throws Exception {
        String pk = saveJob();
        CompletionNotesUpdatesDao outbox = graph.featureStore();

        CompletionNotesUpdatesRecord pending = new CompletionNotesUpdatesRecord(pk).withCompletionNotes("Valve replaced");
        outbox.insert(pending);
        assertEquals(1, outbox.getAllForJob(pk).size());
        // A pending update on its own leaves the saved job's notes exactly as they were parsed.
        assertEquals("", graph.clientId().findRecord(pk).getCompletionNotes());

        CompletionNotesUpdatesRecord synced = new CompletionNotesUpdatesRecord(pk).withCompletionNotes("Valve replaced");
        synced.setUpdateSyncStatus(UpdateSyncStatus.SYNCED);
        // The same job and notes again, now marked SYNCED. After this insert the test expects no
        // outbox rows for the job and the notes on the record.
        outbox.insert(synced);

        assertTrue(outbox.getAllForJob(pk).isEmpty());
        assertEquals("Valve replaced", graph.clientId().findRecord(pk).getCompletionNotes());
    }
}
