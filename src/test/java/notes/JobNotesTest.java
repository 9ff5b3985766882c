/*
 * Tests the Notes tab's editor against the local BackendServer. The first test cancels an edit and
 * checks the tab is unchanged. It then saves an edit and checks it reaches the tab, reaches job
 * 1002 on the server as exactly one update, and shows again when the job is reopened. The second
 * test stops the server, saves, waits for an UpdateCompletionNotesJob to fail and be rescheduled,
 * then restarts the server on the same port and waits for the retry to deliver the notes. The
 * helpers read the note through the details pager's current page.
 */
package notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.details.edit.notes.DetailsNotesEditActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

import app.jobs.UpdateCompletionNotesJob;
import testing.AppTestBase;
import testing.DetailsSteps;
import testing.ItemsSteps;

public class JobNotesTest extends AppTestBase {

    /**
     * The notes the server holds before any edit; each test waits for them first, so edits start
     * from a loaded tab.
     */
    private static final String SERVER_NOTES = "Isolation valve under the sink is stiff.";

    @Test
    public void editedNotesShowInTheTabReachTheServerAndSurviveReopening() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = ItemsSteps.openTab(main, "Notes");
        waitFor("the server's notes", () -> SERVER_NOTES.equals(note(details)));

        // Leaving the editor without saving changes nothing.
        DetailsNotesEditActivity_ editor = openEditor(details);
        assertEquals(SERVER_NOTES, text(editor));
        ((EditText) editor.findViewById(R.id.notes_edit_text)).setText("Not kept");
        editor.findViewById(R.id.edit_cancel_button).performClick();
        assertTrue(editor.isFinishing());
        waitFor("the tab", () -> SERVER_NOTES.equals(note(details)));

        // A saved edit shows in the tab and reaches the server.
        editor = openEditor(details);
        ((EditText) editor.findViewById(R.id.notes_edit_text)).setText("Valve freed and greased.");
        editor.findViewById(R.id.edit_save_button).performClick();
        assertTrue(editor.isFinishing());
        waitFor("the new notes in the tab", () -> "Valve freed and greased.".equals(note(details)));
        waitFor("the server's copy", () -> "Valve freed and greased.".equals(server.job(1002).get("completionNotes")));
        // Exactly one update whose path ends in "completionnotes": the cancelled edit sent nothing
        // and the save sent once.
        assertEquals(1, server.updates().stream().filter(u -> String.valueOf(u.get("path")).endsWith("completionnotes")).count());

        // Once sent, they are the job's stored notes: the tab keeps them, and reopening the job shows them again.
        waitFor("the sent notes in the tab", () -> "Valve freed and greased.".equals(note(details)));
        // Closing this screen and opening the tab again from main shows the notes as read back,
        // not the old page's text.
        details.finish();
        DetailsActivity_ reopened = ItemsSteps.openTab(main, "Notes");
        waitFor("the notes after reopening", () -> "Valve freed and greased.".equals(note(reopened)));
    }

    @Test
    public void notesSavedWhileTheServerIsDownReachItOnTheRetry() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = ItemsSteps.openTab(main, "Notes");
        waitFor("the server's notes", () -> SERVER_NOTES.equals(note(details)));
        // Registered before the server stops, so the queue callback sees the first failed run.
        AtomicBoolean failedOnce = DetailsSteps.failedOnce(UpdateCompletionNotesJob.class);
        // The same port is reused on restart because the app keeps the server URL it read first.
        int port = server.port();
        server.stop();

        DetailsNotesEditActivity_ editor = openEditor(details);
        ((EditText) editor.findViewById(R.id.notes_edit_text)).setText("Valve freed and greased.");
        editor.findViewById(R.id.edit_save_button).performClick();

        // waitLong repeats waitFor's 60-second wait until a third timeout, so the failure has
        // about three minutes to show.
        DetailsSteps.waitLong("the failed send", failedOnce::get);
        server.start(port);
        // The queue tries again (10 s later) with the notes still stored.
        DetailsSteps.waitLong("the server's copy", () -> "Valve freed and greased.".equals(server.job(1002).get("completionNotes")));
    }

    private static DetailsNotesEditActivity_ openEditor(DetailsActivity_ details) {
        TextView note = ItemsSteps.page(details).findViewById(R.id.note);
        // Asserting first gives a clear message if the note is not clickable, instead of a later
        // failure in follow.
        assertTrue("the note can be tapped", note.isClickable());
        note.performClick();
        return follow(details, DetailsNotesEditActivity_.class);
    }

    private static String note(DetailsActivity_ details) {
        // Idling lets queued main-thread updates reach the views before the text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View page = ItemsSteps.page(details);
        // A missing page or view gives null, so waitFor keeps polling instead of throwing.
        TextView note = page == null ? null : page.findViewById(R.id.note);
        return note == null ? null : note.getText().toString();
    }

    private static String text(DetailsNotesEditActivity_ editor) {
        return ((EditText) editor.findViewById(R.id.notes_edit_text)).getText().toString();
    }
}
