package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/** Steps on the details screen's tabs of job notes, custom fields and parts. */
public final class ItemsSteps {

    private ItemsSteps() {
    }

    /**
     * Opens the cafe's job J-1002 from the dashboard and selects the tab with the given title. The documents
     * tab beside some of these binds the file downloader service, which the system would run: it is bound for real.
     * The tabs show what the job's details brought, so these are waited for first.
     */
    public static DetailsActivity_ openTab(MainActivity_ main, String title) {
        MediaSteps.downloaderService();
        MediaSteps.waitForDetails(main, "JOB_1002");
        DetailsActivity_ details = DetailsSteps.openJob(main, "Bayside Cafe");
        TabLayout tabs = details.findViewById(R.id.details_tabs);
        AppTestBase.waitFor("the job's tabs", () -> tabs.getTabCount() > 0);
        TabLayout.Tab tab = MediaSteps.tab(tabs, title);
        if (tab == null) {
            throw new AssertionError("no tab " + title);
        }
        tab.select();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /** The root view of the selected page (the pager lays each page at its position times its width), or null. */
    public static View page(DetailsActivity_ details) {
        ViewPager pager = details.findViewById(R.id.details_pager);
        int left = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (view != null && view.getParent() == pager && view.getLeft() == left) {
                return view;
            }
        }
        return null;
    }

    /** The texts shown under the view, in order. */
    public static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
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

    /** A finger's tap on a row of the list (lists that take taps through a touch listener rather than a click). */
    public static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
