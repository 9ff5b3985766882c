package com.briratro.work.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.main.MainActivity_;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppTestBase;
import testing.DetailsSteps;

public class JobDetailsTest extends AppTestBase {

    @Test
    public void aJobTappedOnTheDashboardOpensWithItsDataAndTabs() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        waitFor("the job's tabs", () -> ((TabLayout) details.findViewById(R.id.details_tabs)).getTabCount() > 0);

        // Today's job J-1002 at the cafe: its client, address, time, type and priority in the header.
        assertEquals("Bayside Cafe", text(details, R.id.job_card_client_name));
        assertEquals("12 Main St, Bayside, NSW, 2216, Australia", text(details, R.id.job_card_client_address));
        assertEquals("10:00 AM - 12:00 PM", text(details, R.id.job_card_start_end_time));
        assertEquals("Repair", text(details, R.id.job_card_type));
        assertEquals("Medium", text(details, R.id.job_card_priority));
        // It has job, client and site custom fields, past jobs of its client, files, photos, equipment and parts.
        assertEquals(Arrays.asList("Job info", "Job custom info", "Client custom info", "Site custom info",
                "Past jobs info", "Notes", "Documents", "Photos", "Signatures", "Equipment", "Billing"), tabs(details));
        // The overview tab: the job's own code and description.
        waitFor("the overview", () -> texts(details.getWindow().getDecorView(), new ArrayList<>())
                .contains("Replace mixer tap and check water pressure."));
        assertTrue(texts(details.getWindow().getDecorView(), new ArrayList<>()).contains("J-1002"));
    }

    private static String text(DetailsActivity_ details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static List<String> tabs(DetailsActivity_ details) {
        TabLayout tabLayout = details.findViewById(R.id.details_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }
}
