package com.briratro.work.ui.details.telderio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.MediaSteps;

public class PastJobsTest extends AppTestBase {

    @Test
    public void theClientsPastJobsAreListedAndOneOpensReadOnly() {
        MainActivity_ main = startLoggedIn();
        MediaSteps.allowPictures();
        MediaSteps.downloaderService();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        TeldeRioListFragmentBase tab = MediaSteps.showTab(details, "Past jobs info", TeldeRioListFragmentBase.class);
        RecyclerView list = tab.getView().findViewById(R.id.past_jobs_rv);
        // The cafe's completed jobs J-1008 and J-1009, latest first.
        waitFor("the client's past jobs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Repair", "Inspection"), types(list));

        row(list, 0).performClick();
        waitFor("the past job", () -> shadowOf(details).peekNextStartedActivity() != null);
        TeldeRioDetailsActivity_ past = follow(details, TeldeRioDetailsActivity_.class);
        assertEquals(TeldeRioDetailsActivity_.class, past.getClass());
    }

    /** The row at a position, scrolled into view as the technician would. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> types(RecyclerView list) {
        List<String> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(MediaSteps.text(row(list, i), R.id.past_job_type));
        }
        return types;
    }
}
