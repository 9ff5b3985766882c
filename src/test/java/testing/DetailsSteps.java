package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.google.android.material.tabs.TabLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import ids.ViewIds;

/** Steps on the job details screen, shared by the tests that start from a job on the dashboard. */
public final class DetailsSteps {

    private DetailsSteps() {
    }

    /**
     * Waits for a card on the dashboard page on screen with the given text (client, address, time or job type,
     * the first card that holds it), taps it and follows to the details screen it opens. The jobs' download that
     * login queues can be cleared with the whole queue (see MediaSteps.waitForDetails), so while no download runs
     * and the card is missing, the technician pulls the dashboard to refresh.
     */
    public static DetailsActivity_ openJob(MainActivity_ main, String cardText) {
        View[] row = new View[1];
        MediaSteps.waitPulling(main, "a dashboard card with " + cardText,
                () -> (row[0] = findCard(main, cardText)) != null);
        row[0].performClick();
        return AppTestBase.follow(main, DetailsActivity_.class);
    }

    /** A flag that turns true once a job of the given type has run, failed and is to be tried again. */
    public static AtomicBoolean failedOnce(Class<? extends Job> jobType) {
        AtomicBoolean failed = new AtomicBoolean();
        ThorApplication.getInstance().getAppComponent().storage().addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                failed.compareAndSet(false, jobType.isInstance(job) && resultCode == JobManagerCallback.RESULT_FAIL_WILL_RETRY);
            }
        });
        return failed;
    }

    /**
     * Like AppTestBase.waitFor, for up to a minute: for what goes through the job queue, whose one consumer the
     * start-up downloads keep busy for a while.
     */
    public static void waitLong(String what, BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            try {
                AppTestBase.waitFor(what, condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) {
                    throw e;
                }
            }
        }
    }

    /** Selects the dashboard tab whose title starts with the given text (Overdue, Today, Tomorrow...), then opens the card. */
    public static DetailsActivity_ openJob(MainActivity_ main, String tabTitle, String cardText) {
        TabLayout tabs = main.findViewById(R.id.filterTabs);
        AppTestBase.waitFor("the " + tabTitle + " tab", () -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).startsWith(tabTitle)) {
                    tabs.getTabAt(i).select();
                    return true;
                }
            }
            return false;
        });
        return openJob(main, cardText);
    }

    /** Scrolls the list on screen through its items, as the technician would, until the card shows. */
    private static View findCard(Activity main, String cardText) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(main.getWindow().getDecorView());
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (View row : rows(list, new ArrayList<>())) {
                if (holds(row, cardText)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The job list of the dashboard page on screen. */
    private static RecyclerView list(View view) {
        if (view.getId() == R.id.workList && view.isShown() && onScreen(view)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] >= 0 && at[0] < view.getRootView().getWidth();
    }

    /** Job rows shown within the screen's width (the pager's neighbouring pages lie beside it). */
    private static List<View> rows(View view, List<View> found) {
        if (view.getId() == ViewIds.jobRow && view.isShown() && onScreen(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                rows(group.getChildAt(i), found);
            }
        }
        return found;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens today's job at the cafe (J-1002, with parts) on its billing tab, once the parts' total shows. */
    public static DetailsActivity_ openBilling(MainActivity_ main) {
        DetailsActivity_ details = openJob(main, "Bayside Cafe");
        TabLayout tabs = details.findViewById(R.id.details_tabs);
        AppTestBase.waitFor("the job's tabs", () -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Billing".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // The parts of J-1002: 1 x 49.50 and 1.5 x 141.08.
        AppTestBase.waitFor("the parts' total", () -> {
            TextView total = details.findViewById(R.id.details_part_total_price);
            return total != null && total.isShown() && total.getText().toString().contains("261.12");
        });
        return details;
    }
}
