package app.details.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.services.details.FileDownloaderService;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Ignore;
import org.junit.Test;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.MediaSteps;

public class DocumentsTest extends AppTestBase {

    @Ignore("timing: the tap opens the viewer only once the background download has ended; needs a wait on the row's downloaded state")
    @Test
    public void aDocumentDownloadsAndOpensInAViewer() {
        MainActivity_ main = startLoggedIn();
        MediaSteps.allowPictures();
        FileDownloaderService downloader = MediaSteps.downloaderService();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        DocumentsFragment tab = MediaSteps.showTab(details, "Documents", DocumentsFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        waitFor("the job's documents", () -> MediaSteps.shownChildren(list) == 2);
        assertEquals("safety-notes.txt", MediaSteps.text(list.getChildAt(0), R.id.details_document_name));
        assertEquals("site-plan.txt", MediaSteps.text(list.getChildAt(1), R.id.details_document_name));
        // The job's documents go to the download service, which fetches them in the background.
        // Let the background downloads run.
        for (int i = 0; i < 50; i++) {
            MediaSteps.deliverStarts(downloader);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        View row = list.getChildAt(0);
        row.findViewById(R.id.details_document_row).performClick();
        waitFor("the viewer", () -> {
            MediaSteps.deliverStarts(downloader);
            Intent next = shadowOf(details).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("/JOB_1002/files/safety-notes.txt"));
        assertEquals("text/plain", view.getType());
        // The server's bytes, in the app's file store under the job.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File stored = null;
        for (java.io.File root : new java.io.File[] {app.getExternalFilesDir(null), app.getFilesDir(),
                android.os.Environment.getExternalStorageDirectory(), app.getExternalCacheDir(), app.getCacheDir()}) {
            stored = stored != null || root == null ? stored : find(root, "JOB_1002/files/safety-notes.txt");
        }
        assertEquals("Isolate the water main before starting. Hot water unit is in the rear storeroom.\n", read(stored));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private static java.io.File find(java.io.File dir, String suffix) {
        java.io.File[] children = dir.listFiles();
        for (java.io.File child : children == null ? new java.io.File[0] : children) {
            java.io.File found = child.isDirectory() ? find(child, suffix) : child.getPath().endsWith(suffix) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String read(java.io.File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
