/*
 * Robolectric tests of a job's "Past jobs info" tab, which lists the client's completed jobs and
 * opens one in a read-only details screen. The first test follows a past job into its details and
 * its photo viewer and checks that nothing there can be edited. The second stops the server to
 * check the tab's offline state and its recovery after a pull to refresh. pastJobs polls until the
 * tab's list holds a given number of jobs, and types reads the job type of each of the two rows.
 */
package com.briratro.work.ui.details.telderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.details.photos.DetailsPhotosFragment;
import com.briratro.work.ui.details.photos.TeldeRioDetailsPhotoFullscreenActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.ItemsSteps;
import testing.MediaSteps;

public class PastJobsTest extends AppTestBase {

    @Test
    public void theClientsPastJobsAreListedAndOneOpensReadOnly() {
        MainActivity_ main = startLoggedIn();
        // Pictures and the downloader are set up before the job opens, so the past job's photo can
        // load.
        MediaSteps.allowPictures();
        MediaSteps.downloaderService();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        MediaSteps.showTab(details, "Past jobs info", TeldeRioListFragmentBase.class);
        // The cafe's completed jobs J-1008 and J-1009, latest first.
        assertEquals(List.of("Repair", "Inspection"), types(details));

        // Row 0 is the latest job, J-1008.
        MediaSteps.row(details, TeldeRioListFragmentBase.class, R.id.past_jobs_rv, 0).performClick();
        waitFor("the past job", () -> shadowOf(details).peekNextStartedActivity() != null);
        TeldeRioDetailsActivity_ past = follow(details, TeldeRioDetailsActivity_.class);
        // The past job's own details, with no accept/reject bar.
        // Its info shows the site's address plainly.
        waitFor("the past job's details", () -> {
            List<String> texts = ItemsSteps.texts(past.getWindow().getDecorView());
            return Collections.indexOfSubList(texts, List.of("J-1008", "Description (job)", "Hot water unit not heating.")) >= 0
                    && Collections.indexOfSubList(texts, List.of("Bayside Cafe - Main St", "12 Main St, Bayside, NSW, 2216, Australia")) >= 0;
        });
        assertFalse(past.findViewById(R.id.acceptRejectBottomBar).isShown());
        MediaSteps.showTab(past, "Photos", DetailsPhotosFragment.class);
        RecyclerView photoList = MediaSteps.waitForRows("the past job's photo", past, DetailsPhotosFragment.class,
                R.id.recycler_view, 1);
        // No add button; the photo opens in the read-only viewer: no delete or save, a title that takes no typing.
        assertFalse(((View) photoList.getParent()).findViewById(R.id.fab).isShown());
        MediaSteps.row(past, DetailsPhotosFragment.class, R.id.recycler_view, 0)
                .findViewById(R.id.details_photo_image).performClick();
        waitFor("the full screen photo", () -> shadowOf(past).peekNextStartedActivity() != null);
        TeldeRioDetailsPhotoFullscreenActivity_ viewer = follow(past, TeldeRioDetailsPhotoFullscreenActivity_.class);
        EditText title = viewer.findViewById(R.id.details_photo_fullscreen_title);
        waitFor("the photo's name", () -> "New thermostat".equals(title.getText().toString()));
        // A null key listener means the title takes no typing.
        assertNull(title.getKeyListener());
        assertFalse(viewer.findViewById(R.id.details_photo_fullscreen_delete_button).isShown());
        assertFalse(viewer.findViewById(R.id.details_photo_fullscreen_save_button).isShown());
    }

    @Test
    public void withTheServerOutOfReachTheTabShowsItIsOfflineUntilAPullAfterReconnecting() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        MediaSteps.showTab(details, "Past jobs info", TeldeRioListFragmentBase.class);
        // The list must already hold both jobs before going offline, so the count checked later
        // shows what it kept.
        RecyclerView list = pastJobs(details, 2);
        View tab = MediaSteps.page(details, TeldeRioListFragmentBase.class).getView();
        View offline = tab.findViewById(R.id.past_job_offline_view);
        SwipeRefreshLayout pull = tab.findViewById(R.id.swipeRefreshLayout);
        assertFalse(offline.isShown());

        // The port is saved so the server restarts at the address the app already uses.
        int port = server.port();
        server.stop();
        MediaSteps.pullToRefresh(pull);
        // A connection error shows the offline state, not an error message; the list keeps what it had.
        waitFor("the offline state", offline::isShown);
        // The refresh spinner stops even though the request failed.
        assertFalse(pull.isRefreshing());
        assertEquals(2, list.getAdapter().getItemCount());

        server.start(port);
        MediaSteps.pullToRefresh(pull);
        waitFor("the offline state gone", () -> !offline.isShown());
        // After reconnecting, the same two jobs are listed again in the same order.
        assertEquals(List.of("Repair", "Inspection"), types(details));
    }

    /** The past jobs list on the tab's page now on screen, once it holds this many jobs. */
    private static RecyclerView pastJobs(DetailsActivity_ details, int count) {
        // A one-element array lets the lambda hand back the list. It is looked up again on each
        // poll, so the list returned is the one that held the count.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the client's past jobs", () -> {
            list[0] = MediaSteps.list(details, TeldeRioListFragmentBase.class, R.id.past_jobs_rv);
            return list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    /** The types of the two past jobs, read row by row from the list now on screen. */
    private static List<String> types(DetailsActivity_ details) {
        // Fixed at two jobs, so it waits for exactly two rows before reading them.
        pastJobs(details, 2);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            types.add(MediaSteps.text(MediaSteps.row(details, TeldeRioListFragmentBase.class, R.id.past_jobs_rv, i),
                    R.id.past_job_type));
        }
        return types;
    }
}
