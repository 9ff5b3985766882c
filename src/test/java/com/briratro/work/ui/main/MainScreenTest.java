/*
 * Drives the logged-in main screen under Robolectric against the server object inherited from
 * AppTestBase. The tests cover the range tabs, the map pins, pull-to-refresh, completed work by
 * date and by search, and the drawer's privacy link. Each test starts from startLoggedIn and then
 * acts through real views, idling the main looper after clicks so that posted work runs before
 * anything is asserted. The private steps at the end find views by id or by text, lay lists out so
 * every row is bound, and read rows back as strings for the assertions to compare. Asynchronous
 * loads are awaited by polling with waitFor or MediaSteps, not with fixed sleeps.
 */
package com.briratro.work.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.ui.map.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.work.repository.JobDetailsRepository;
import testing.AppTestBase;
import testing.MediaSteps;

/** The dashboard after login: range tabs, map, pull-to-refresh, completed work and the drawer. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void eachRangeTabListsThatRangesJobsAndAnEmptyRangeSaysSo() {
        // The office cancels tomorrow's only job before the technician logs in.
        server.changeJob(1005, "statusId", "6");
        // The job change has to come before startLoggedIn, so the first dashboard load already
        // sees the cancelled status.
        MainActivity_ main = startLoggedIn();
        TabLayout tabs = main.findViewById(R.id.filterTabs);
        ViewPager pager = main.findViewById(R.id.dashboard_view_pager);

        // tabTitles waits until the first title shows a parenthesis before reading any titles.
        // Only the overdue tab is expected to carry a count.
        assertEquals(Arrays.asList("Overdue (1)", "Today", "Tomorrow", "Next 2 weeks"), tabTitles(main, tabs));
        // Each load runs on its own thread and the page shows whichever ends last, so a page can be left with an
        // earlier, empty load: the technician then pulls it to refresh.
        MediaSteps.waitPulling(() -> page(pager, 0).getView().findViewById(R.id.swipeRefreshLayout), "the overdue job",
                () -> !rowsOf(main, tabs, pager, 0).isEmpty());
        // Each row reads as "client / type", so two jobs with the same client and type look the
        // same here. Bayside Cafe / Repair appears in three of the tabs.
        assertEquals(Arrays.asList("Bayside Cafe / Repair"), rowsOf(main, tabs, pager, 0));
        assertEquals(Arrays.asList("Bayside Cafe / Repair", "Bayside Cafe / Inspection", "Greenway Apartments / Inspection"),
                rowsOf(main, tabs, pager, 1));
        // An empty result from rowsOf means the list was hidden, so the lines below check the
        // empty view and its message instead.
        assertEquals(Arrays.asList(), rowsOf(main, tabs, pager, 2));
        View tomorrow = page(pager, 2).getView();
        assertEquals(View.VISIBLE, tomorrow.findViewById(R.id.emptyView).getVisibility());
        assertEquals(main.getString(R.string.dashboard_list_tomorrow_empty),
                ((TextView) tomorrow.findViewById(R.id.emptyText)).getText().toString());
        assertEquals(Arrays.asList("Bayside Cafe / Repair", "Greenway Apartments / Inspection"), rowsOf(main, tabs, pager, 3));
    }

    @Test
    public void theMapHoldsAPinPerJobAndATappedPinShowsItsCard() {
        MainActivity_ main = startLoggedIn();
        MapFragment mapFragment = (MapFragment) mainFragment(main).getChildFragmentManager().findFragmentById(R.id.map);
        // This is a one-element array so the callback lambda can store the map, because lambdas
        // only capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(ready -> map[0] = ready);

        // Today's three jobs all have coordinates.
        waitFor("today's pins", () -> map[0] != null && map[0].getMarkers().size() == 3);
        View card = main.findViewById(R.id.map_card);
        // Checked before any tap, so the VISIBLE assertion below shows that the tap is what
        // revealed the card.
        assertTrue(card.getVisibility() != View.VISIBLE);

        Marker greenway = null;
        for (Marker marker : map[0].getMarkers()) {
            // Positions are doubles, so a latitude is matched within 1e-6 rather than with ==. The
            // card asserted below shows that this pin is Greenway Apartments.
            if (Math.abs(marker.getPosition().latitude - -33.8712) < 1e-6) {
                greenway = marker;
            }
        }
        map[0].performMarkerClick(greenway);
        // Idling runs the click's posted UI work before the card's visibility and texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Greenway Apartments", text(card, R.id.job_card_client_name));
        assertEquals("Inspection", text(card, R.id.job_card_type));
    }

    @Test
    public void pullToRefreshFetchesTheJobDetailsAgain() {
        MainActivity_ main = startLoggedIn();
        // The repository taken from the app component is read directly, so the test checks the
        // stored records rather than what the screen shows.
        JobDetailsRepository details = ThorApplication.getInstance().getAppComponent().clientId();
        // Both records are awaited, so the first details downloads have finished before the
        // server's description changes.
        MediaSteps.waitForDetails(main, "JOB_1002");
        MediaSteps.waitForDetails(main, "QUOTE_1006");
        assertEquals("Replace mixer tap and check water pressure.", details.findRecord("JOB_1002").getDescription());

        server.changeJob(1002, "description", "\"Bring the long ladder.\"");
        ViewPager pager = main.findViewById(R.id.dashboard_view_pager);
        // Position 1 is the Today tab, following the tab order asserted in the first test.
        SwipeRefreshLayout today = page(pager, 1).getView().findViewById(R.id.swipeRefreshLayout);
        MediaSteps.pullToRefresh(today);

        // A pull while a details download still runs is skipped (MainFragmentGateway.onToggle): the technician pulls
        // again.
        MediaSteps.waitPulling(() -> today, "the changed details", () -> {
            // The null check stops the poll from throwing while no record is stored under that id.
            JobDetailsRecord record = details.findRecord("JOB_1002");
            return record != null && "Bring the long ladder.".equals(record.getDescription());
        });
    }

    @Test
    public void theDrawersCompletedItemListsTheWorkCompletedOnTheChosenDate() {
        MainActivity_ main = startLoggedIn();
        clickDrawerItem(main, "Completed work");
        // Idling lets the drawer's click handler swap the completed-work screen into the fragment
        // container before its toolbar is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The lookup is scoped to the fragment container, so it finds the toolbar of the screen
        // now shown there.
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) main.findViewById(R.id.fragment_container)
                .findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.nav_completed_work), toolbar.getTitle().toString());
        // Firing the menu item by id acts like a tap on the calendar icon, and the picker it opens
        // is then Robolectric's latest dialog.
        toolbar.getMenu().performIdentifierAction(R.id.request_show_calendar, 0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar threeDaysAgo = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries. For example, from day 2 of a
        // month, subtracting 3 lands on the second-to-last day of the previous month.
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        // DatePickerDialog months are zero-based, the same as Calendar.MONTH, so the three fields
        // pass straight through.
        picker.updateDate(threeDaysAgo.get(Calendar.YEAR), threeDaysAgo.get(Calendar.MONTH),
                threeDaysAgo.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        RecyclerView list = main.findViewById(R.id.fragment_container).findViewById(R.id.work_record_rv);
        // Exactly one completed job is expected on that date.
        waitFor("the completed list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        List<String> texts = texts(layOut(list));
        // The collected texts are the failure message, so a miss shows what the row actually
        // displayed.
        assertTrue(texts.toString(), texts.contains("Bayside Cafe"));
    }

    @Test
    public void aCompletedWorkSearchListsTheMatchingWorkWhateverTheDate() {
        MainActivity_ main = startLoggedIn();
        clickDrawerItem(main, "Completed work");
        RecyclerView list = main.findViewById(R.id.fragment_container).findViewById(R.id.work_record_rv);
        // Unfiltered, both of the technician's completed jobs are listed.
        waitFor("the completed list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.fragment_container).findViewById(R.id.toolbar);
        android.view.MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        // The action view is expanded as a tap on the search icon would do, before the query is
        // set on it.
        search.expandActionView();
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("Greenway", true);

        // Submitting the query narrows the list from the two completed jobs to one, even though no
        // date was chosen.
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 1);
        List<String> texts = texts(layOut(list));
        assertTrue(texts.toString(), texts.contains("Greenway Apartments"));
    }

    @Test
    public void theDrawersPrivacyItemOpensThePrivacyLink() {
        MainActivity_ main = startLoggedIn();
        // Activities started earlier, such as during login, are cleared, so the next started
        // activity is the one the drawer item launched.
        shadowOf(main).clearNextStartedActivities();

        clickDrawerItem(main, "Privacy policy");

        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The URI is parsed from the same string resource the app reads, so the test does not
        // depend on the link's value.
        assertEquals(Uri.parse(main.getString(R.string.privacy_policy_url)), browser.getData());
    }

    // ---- steps

    private static MainFragment mainFragment(MainActivity_ main) {
        // The cast holds only while the dashboard fills the fragment container.
        return (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Fragment page(ViewPager pager, int position) {
        return ((n_2) pager.getAdapter()).a(position);
    }

    private static List<String> tabTitles(MainActivity_ main, TabLayout tabs) {
        // The first tab gains its "(n)" count only after the overdue jobs load, so the titles are
        // read only after that.
        waitFor("the overdue count", () -> String.valueOf(tabs.getTabAt(0).getText()).contains("("));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Selects the tab and reads "client / type" of each job row its page shows, once loaded. */
    private static List<String> rowsOf(MainActivity_ main, TabLayout tabs, ViewPager pager, int position) {
        tabs.getTabAt(position).select();
        // Idling lets the tab selection move the pager. The assertion then confirms that tab and
        // page positions agree before the page is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(position, pager.getCurrentItem());
        View pageView = page(pager, position).getView();
        RecyclerView list = pageView.findViewById(R.id.workList);
        View empty = pageView.findViewById(R.id.emptyView);
        // The wait ends when the list is visible with at least one row, or when the empty view is
        // visible. A visible list with zero rows keeps waiting.
        waitFor("page " + position, () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0
                || empty.getVisibility() == View.VISIBLE);
        List<String> rows = new ArrayList<>();
        // A hidden list gives an empty result, which the callers compare against an empty list.
        if (list.getVisibility() != View.VISIBLE) {
            return rows;
        }
        // The list is laid out at full height first, so children exist for every row and not only
        // for those that fit the test screen.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without a clientName view add nothing.
            if (row.findViewById(R.id.clientName) != null) {
                rows.add(text(row, R.id.clientName) + " / " + text(row, R.id.jobType));
            }
        }
        return rows;
    }

    /** Lays the list out tall enough for every row, as scrolling through it would show them. */
    private static RecyclerView layOut(RecyclerView list) {
        // EXACTLY specs force a 480 by 10000 pixel size, so the RecyclerView binds all rows at
        // once instead of only a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        return list;
    }

    private static void clickDrawerItem(MainActivity_ main, String title) {
        // Opening the drawer and idling lets the navigation view lay out its menu rows before
        // their text is searched.
        main.getDrawerLayout().openDrawer(android.view.Gravity.START);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View navView = main.findViewById(R.id.nav_view);
        List<View> found = new ArrayList<>();
        // findByText collects every TextView whose whole text equals the title. If nothing
        // matches, get(0) throws and the test fails there.
        findByText(navView, title, found);
        // The menu row holding the title.
        View row = found.get(0);
        // Climbs from the text to the direct child of the RecyclerView, which is the menu row that
        // handles the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling runs whatever the item started, such as a fragment swap or an activity launch,
        // before the caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void findByText(View view, String text, List<View> found) {
        // Matches on the full text, not a substring. The tree is walked depth-first, so matches
        // are added in on-screen order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findByText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only the view's own visibility is checked, so a VISIBLE text inside a hidden parent is
        // still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing from the parent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
