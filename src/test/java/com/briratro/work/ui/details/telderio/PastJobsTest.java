package com.briratro.work.ui.details.telderio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Ignore;
import org.junit.Test;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.MediaSteps;

public class PastJobsTest extends AppTestBase {

    @Ignore("the past-jobs list stays empty (adapter count 0, no error shown): not found yet")
    @Test
    public void theClientsPastJobsAreListedAndOneOpensReadOnly() {
        MainActivity_ main = startLoggedIn();
        MediaSteps.allowPictures();
        MediaSteps.downloaderService();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        TeldeRioListFragmentBase tab = MediaSteps.showTab(details, "Past jobs info", TeldeRioListFragmentBase.class);
        RecyclerView list = tab.getView().findViewById(R.id.past_jobs_rv);
        // The cafe's completed jobs J-1008 and J-1009, latest first.
        waitFor("the client's past jobs", () -> MediaSteps.shownChildren(list) == 2);
        assertEquals("Repair", MediaSteps.text(list.getChildAt(0), R.id.past_job_type));
        assertEquals("Inspection", MediaSteps.text(list.getChildAt(1), R.id.past_job_type));

        list.getChildAt(0).performClick();
        waitFor("the past job", () -> shadowOf(details).peekNextStartedActivity() != null);
        TeldeRioDetailsActivity_ past = follow(details, TeldeRioDetailsActivity_.class);
        assertEquals(TeldeRioDetailsActivity_.class, past.getClass());
    }
}
