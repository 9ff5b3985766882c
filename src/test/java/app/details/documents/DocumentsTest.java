/*
 * Checks that a job's documents are downloaded through the download service and opened in a
 * viewer. It also checks that, with the wifi-only setting on and the device on mobile data,
 * documents wait until the technician taps one. Each poll calls deliverStarts on the service and
 * re-reads the documents list, because the pager rebuilds its pages, before inspecting each row's
 * progress and download views. Stored content is found by searching the app's storage roots for a
 * path suffix and comparing the bytes, read as UTF-8, with the expected text.
 */
package app.details.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.services.details.FileDownloaderService;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;
import com.briratro.work.ui.preferences.ThorAppPreferences_;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.MediaSteps;

public class DocumentsTest extends AppTestBase {

    /**
     * The exact text expected in the stored safety-notes file, trailing newline included. It is
     * compared with equals, so any byte difference fails.
     */
    private static final String SAFETY_NOTES =
            "Isolate the water main before starting. Hot water unit is in the rear storeroom.\n";

    @Test
    public void aDocumentDownloadsAndOpensInAViewer() {
        MediaSteps.allowPictures();
        MainActivity_ main = startLoggedIn();
        // The service is taken before the job opens so the documents it receives can be handed on
        // from the first poll.
        FileDownloaderService downloader = MediaSteps.downloaderService();
        MediaSteps.waitForDetails(main, "JOB_1002");
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        MediaSteps.showTab(details, "Documents", DocumentsFragment.class);
        List<String> names = List.of("safety-notes.txt", "site-plan.txt");
        // The names must appear in this order, one row each.
        waitFor("the job's documents", () -> names.equals(MediaSteps.rows(list(details),
                row -> MediaSteps.text(row, R.id.details_document_name))));

        // The job's documents go to the download service once its details are in; each row shows its
        // document downloaded (no progress, no download button) and the server's bytes are stored.
        waitFor("the downloaded documents", () -> {
            MediaSteps.deliverStarts(downloader);
            // A row maps to null while its progress or download button is shown, so the list
            // equals names only once every row has finished downloading.
            return names.equals(MediaSteps.rows(list(details),
                    row -> MediaSteps.shown(row, R.id.details_document_progress)
                            || MediaSteps.shown(row, R.id.details_document_download) ? null
                    : MediaSteps.text(row, R.id.details_document_name)))
                    && SAFETY_NOTES.equals(read(stored("JOB_1002/files/safety-notes.txt")));
        });

        // Row 0 is safety-notes.txt, per the order checked above.
        MediaSteps.row(details, DocumentsFragment.class, R.id.recycler_view, 0)
                .findViewById(R.id.details_document_row).performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer gets a content URI rather than a file path, and read access is granted
        // through the intent flag checked below.
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("/JOB_1002/files/safety-notes.txt"));
        assertEquals("text/plain", view.getType());
        // A bitmask test, because other flags may be set on the intent.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void withWifiOnlyOnMobileDataDocumentsWaitUntilTheTechnicianAsks() {
        MediaSteps.allowPictures();
        MainActivity_ main = startLoggedIn();
        // The device is put on mobile data before wifi-only is switched on, so the setting applies
        // when the job's documents arrive.
        onNetwork(ConnectivityManager.TYPE_MOBILE);
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ThorAppPreferences_ settings = follow(main, ThorAppPreferences_.class);
        SwitchCompat wifiOnly = settings.findViewById(R.id.settings_wifi_only_switch);
        // One click turns the switch on. The assertion shows it was off before.
        wifiOnly.performClick();
        assertTrue(wifiOnly.isChecked());

        FileDownloaderService downloader = MediaSteps.downloaderService();
        MediaSteps.waitForDetails(main, "JOB_1002");
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        MediaSteps.showTab(details, "Documents", DocumentsFragment.class);

        // The service takes the job's documents but holds them back: each row offers its download button.
        waitFor("the held back documents", () -> {
            MediaSteps.deliverStarts(downloader);
            // true for both rows means both documents are held back with their download buttons
            // offered.
            return List.of(true, true).equals(MediaSteps.rows(list(details),
                    row -> MediaSteps.shown(row, R.id.details_document_download)));
        });
        // Held back means no bytes are stored anywhere the search looks.
        assertEquals(null, stored("JOB_1002/files/safety-notes.txt"));

        // The technician's own tap fetches the document on mobile data too.
        MediaSteps.row(details, DocumentsFragment.class, R.id.recycler_view, 0)
                .findViewById(R.id.details_document_download).performClick();
        waitFor("the asked for document", () -> {
            MediaSteps.deliverStarts(downloader);
            // After the tap, only row 0 loses its button and gets stored bytes. Row 1 still offers
            // its button.
            return SAFETY_NOTES.equals(read(stored("JOB_1002/files/safety-notes.txt")))
                    && List.of(false, true).equals(MediaSteps.rows(list(details),
                    row -> MediaSteps.shown(row, R.id.details_document_download)));
        });
        // The untapped document stays unfetched on mobile data.
        assertEquals(null, stored("JOB_1002/files/site-plan.txt"));
    }

    /** The documents list on the tab's page now on screen (the pager rebuilds its pages when the details change). */
    private static RecyclerView list(DetailsActivity_ details) {
        // Fetched again on each call, since a page the test held earlier may have been replaced.
        return MediaSteps.list(details, DocumentsFragment.class, R.id.recycler_view);
    }

    /** The device is on the given network, and the system tells the app so. */
    private static void onNetwork(int type) {
        // The change is made on Robolectric's ConnectivityManager shadow. The type is one of the
        // ConnectivityManager TYPE_ constants, with subtype 0 and the network available.
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The file the app stored under the path, in any of its storage roots, or null. */
    private static File stored(String suffix) {
        Context app = RuntimeEnvironment.getApplication();
        for (File root : new File[] {app.getExternalFilesDir(null), app.getFilesDir(), app.getExternalCacheDir(),
                app.getCacheDir(), android.os.Environment.getExternalStorageDirectory()}) {
            File found = root == null ? null : find(root, suffix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search of dir that returns the first file whose path ends with the suffix.
     * Directories are only descended into, never matched.
     */
    private static File find(File dir, String suffix) {
        // listFiles gives null for a non-directory or an I/O error, which is treated as no
        // children.
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            File found = child.isDirectory() ? find(child, suffix) : child.getPath().endsWith(suffix) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A null file gives null, so the caller's equals is false and the poll continues. An I/O
     * failure becomes an AssertionError that fails the test.
     */
    private static String read(File file) {
        try {
            return file == null ? null : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
