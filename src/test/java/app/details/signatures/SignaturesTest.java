/*
 * Exercises the signatures tab and its signing screen. A drawn, named signature is uploaded and
 * then listed first. A stroke cancelled before the finger lifts, or a blank name, is refused with
 * a snackbar message, and nothing reaches the server. A dispatched job that is not yet accepted
 * shows an empty list and no add button. Touches are synthesized as MotionEvents on the draw view,
 * and the upload is checked against the fake server's job record and its recorded update bodies.
 */
package app.details.signatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.details.edit.signature.DetailsEditSignatureActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.ItemsSteps;
import testing.MediaSteps;

public class SignaturesTest extends AppTestBase {

    @Test
    public void aDrawnSignatureWithANameIsSavedShownAndUploaded() {
        MediaSteps.allowPictures();
        DetailsActivity_ details = ItemsSteps.openTab(startLoggedIn(), "Signatures");
        // The server's signature of the job.
        RecyclerView list = MediaSteps.waitForRows("the job's signature", details, SignaturesFragment.class,
                R.id.details_signatures_list, 1);
        // Row 0 is the signature the server already holds for the job.
        assertEquals("Maria Lopez", MediaSteps.text(list.getChildAt(0), R.id.details_signature_signed_by));

        MediaSteps.page(details, SignaturesFragment.class).getView().findViewById(R.id.details_signatures_add)
                .performClick();
        // peekNextStartedActivity leaves the intent in place, so follow can still take it once it
        // exists.
        waitFor("the signature screen", () -> shadowOf(details).peekNextStartedActivity() != null);
        DetailsEditSignatureActivity_ editor = follow(details, DetailsEditSignatureActivity_.class);
        EditText name = editor.findViewById(R.id.signed_by_name);
        // The job's contact is offered as the signer.
        waitFor("the contact's name", () -> "Maria Lopez".equals(name.getText().toString()));

        draw(editor.findViewById(R.id.details_signature_draw_view));
        // The offered name is replaced, so the upload must carry the typed name and not the
        // contact's.
        name.setText("Tom Reid");
        editor.findViewById(R.id.edit_save_button).performClick();
        assertTrue(editor.isFinishing());

        // The server's job goes from one signature to two once the upload lands.
        waitFor("the upload", () -> ((List<?>) server.job(1002).get("signatures")).size() == 2);
        Map<?, ?> upload = null;
        // Keeps the body of the last update sent to the job's signatures path.
        for (Map<String, Object> update : server.updates()) {
            if ("jobs/1002/signatures".equals(update.get("path"))) {
                upload = (Map<?, ?>) update.get("body");
            }
        }
        assertEquals("Tom Reid", upload.get("signedBy"));
        // A positive file size shows the drawn image was sent with some content.
        assertTrue(((Number) ((Map<?, ?>) upload.get("file")).get("size")).longValue() > 0);
        // Shown first in the tab, no longer waiting to be uploaded.
        waitFor("the new signature in the tab", () -> List.of("Tom Reid", "Maria Lopez").equals(MediaSteps.rows(
                MediaSteps.list(details, SignaturesFragment.class, R.id.details_signatures_list),
                row -> MediaSteps.shown(row, R.id.details_signature_sync) ? null : MediaSteps.text(row, R.id.details_signature_signed_by))));
    }

    @Test
    public void aSignatureWithNoFinishedStrokeOrNoNameIsRefused() {
        MediaSteps.allowPictures();
        DetailsActivity_ details = ItemsSteps.openTab(startLoggedIn(), "Signatures");
        SignaturesFragment tab = MediaSteps.page(details, SignaturesFragment.class);
        tab.getView().findViewById(R.id.details_signatures_add).performClick();
        waitFor("the signature screen", () -> shadowOf(details).peekNextStartedActivity() != null);
        DetailsEditSignatureActivity_ editor = follow(details, DetailsEditSignatureActivity_.class);
        EditText name = editor.findViewById(R.id.signed_by_name);
        waitFor("the contact's name", () -> "Maria Lopez".equals(name.getText().toString()));
        View save = editor.findViewById(R.id.edit_save_button);
        View pad = editor.findViewById(R.id.details_signature_draw_view);
        // Nothing drawn: nothing to save.
        assertFalse(save.isShown());

        // A stroke the system takes away before the finger lifts shows the save action but signs nothing.
        long down = SystemClock.uptimeMillis();
        // Down, move and cancel share one downTime, forming one gesture that never gets an
        // ACTION_UP.
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_CANCEL, 80, 60, 0));
        assertTrue(save.isShown());
        save.performClick();
        // The editor answers with a snackbar and stays open, as the next assertion checks.
        waitFor("the empty signature message",
                () -> editor.getString(R.string.details_edit_signature_empty).equals(snackbarText(editor)));
        assertFalse(editor.isFinishing());

        // Signed, but the name cleared (spaces only count as no name).
        draw(pad);
        name.setText("   ");
        save.performClick();
        waitFor("the missing name message",
                () -> editor.getString(R.string.details_edit_signature_signed_by_empty).equals(snackbarText(editor)));
        assertFalse(editor.isFinishing());
        // Neither refused attempt reached the server: it still holds only its original signature.
        assertEquals(1, ((List<?>) server.job(1002).get("signatures")).size());
    }

    @Test
    public void aDispatchedJobNotYetAcceptedOffersNoNewSignature() {
        MainActivity_ main = startLoggedIn();
        MediaSteps.allowPictures();
        MediaSteps.downloaderService();
        MediaSteps.waitForDetails(main, "TASK_1003");
        // The inspection task T-1003 at the cafe, dispatched for today at 2 pm and not accepted yet.
        DetailsActivity_ details = DetailsSteps.openJob(main, "02:00 PM");
        MediaSteps.showTab(details, "Signatures", SignaturesFragment.class);
        // The tab's page now on screen, as the details pager rebuilds its pages when the details change.
        waitFor("the empty list", () -> MediaSteps.page(details, SignaturesFragment.class).getView()
                .findViewById(R.id.details_signatures_empty_list).isShown());
        View tab = MediaSteps.page(details, SignaturesFragment.class).getView();
        // The adapter holds no rows, not merely hidden ones.
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.details_signatures_list)).getAdapter().getItemCount());
        assertFalse(tab.findViewById(R.id.details_signatures_add).isShown());
    }

    /** One stroke across the pad, as a finger would draw it. */
    static void draw(View pad) {
        long down = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 170, 100, 0));
    }
}
