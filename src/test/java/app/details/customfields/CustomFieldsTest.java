/*
 * Drives the custom-field tabs of the details screen end to end. Each test logs in, opens a tab,
 * waits for the field rows, and edits one field through its editor or the date picker. It then
 * checks both the row's texts and the body of the PUT the fake server recorded. Rows are found by
 * scrolling the tab's RecyclerView until a visible header matches. Every check that depends on
 * loading or syncing is polled with waitFor, so the helpers return null or an empty map while data
 * is still arriving instead of failing. The view-tree helpers search depth first and stop at the
 * first match.
 */
package app.details.customfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.details.edit.checkbox.DetailsCustomFieldCheckboxActivity_;
import com.briratro.work.ui.details.edit.dropdown.DetailsEditCustomFieldDropdownActivity_;
import com.briratro.work.ui.details.edit.freetext.DetailsEditFreeTextActivity_;
import com.briratro.work.ui.main.MainActivity_;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import testing.AppTestBase;
import testing.ItemsSteps;

/**
 * startLoggedIn, follow, waitFor and server are inherited from AppTestBase.
 */
public class CustomFieldsTest extends AppTestBase {

    @Test
    public void aFreeTextFieldEditedInItsEditorShowsInTheTabAndReachesTheServer() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = ItemsSteps.openTab(main, "Job custom info");
        // row returns null until a visible header matches, so the test polls for it before any
        // showsRow assertion.
        waitFor("the job's fields", () -> row(details, "Tap brand") != null);
        // The job's own fields with their values.
        showsRow(details, List.of("Tap brand", "Caroma"));
        showsRow(details, List.of("Access notes", "Ladder needed for the roof space."));
        showsRow(details, List.of("Checks done", "Pressure"));
        showsRow(details, List.of("Urgency", "Normal"));
        // Checked again after the save, so a refresh that added rows instead of replacing them
        // would fail the test.
        assertListedOnce(details);

        row(details, "Tap brand").performClick();
        DetailsEditFreeTextActivity_ editor = follow(details, DetailsEditFreeTextActivity_.class);
        EditText input = editor.findViewById(R.id.free_text_input);
        // The editor opens prefilled with the value the tab showed.
        assertEquals("Caroma", input.getText().toString());
        input.setText("Methven");
        editor.findViewById(R.id.edit_save_button).performClick();
        assertTrue(editor.isFinishing());

        waitFor("the new value in the tab", () -> ItemsSteps.texts(row(details, "Tap brand")).contains("Methven"));
        // sent(31) takes the edit with id 31 from PUTs to the job's field path. Free-text values
        // travel under inputtedValue, and a missing edit gives null, which keeps the poll going.
        waitFor("the server's copy", () -> "Methven".equals(sent(31).get("inputtedValue")));
        assertListedOnce(details);
    }

    @Test
    public void aCheckboxFieldTickedInItsEditorShowsInTheTabAndReachesTheServerAndAReadOnlyFieldOpensNoEditor() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = ItemsSteps.openTab(main, "Job custom info");
        waitFor("the job's fields", () -> row(details, "Urgency") != null);

        // The urgency is set by the office: tapping it opens nothing.
        row(details, "Urgency").performClick();
        // Draining the main looper first means a start posted by the click would already be
        // recorded when the next line checks that none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(details).getNextStartedActivity());

        row(details, "Checks done").performClick();
        DetailsCustomFieldCheckboxActivity_ editor = follow(details, DetailsCustomFieldCheckboxActivity_.class);
        RecyclerView options = editor.findViewById(R.id.details_custom_field_checkbox_recycler_view);
        // Option 0 is already ticked, matching the tab's value. Clicking option 1 adds the second
        // choice, so both are selected on save.
        waitFor("the options", () -> options.getChildCount() == 2);
        CheckBox pressure = options.getChildAt(0).findViewById(R.id.details_custom_field_checkbox);
        CheckBox leaks = options.getChildAt(1).findViewById(R.id.details_custom_field_checkbox);
        assertEquals("Pressure", pressure.getText().toString());
        assertTrue(pressure.isChecked());
        assertEquals("Leaks", leaks.getText().toString());
        leaks.performClick();
        editor.findViewById(R.id.edit_save_button).performClick();
        assertTrue(editor.isFinishing());

        waitFor("both checks in the tab", () -> ItemsSteps.texts(row(details, "Checks done"))
                .equals(List.of("Checks done", "Pressure", "Leaks")));
        // List.equals compares elements with equals, so the ids must arrive as Long values in this
        // order. An Integer 331 would not equal 331L.
        waitFor("the server's copy", () -> List.of(331L, 332L).equals(sent(33).get("selectedValues")));
    }

    @Test
    public void theClientAndSiteTabsListTheirOwnFieldsAndADropdownChoiceReachesTheServer() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = ItemsSteps.openTab(main, "Site custom info");
        waitFor("the site's fields", () -> row(details, "Key safe code") != null);
        showsRow(details, List.of("Key safe code", "4821"));
        // Each tab lists only its owner's fields: the client field is absent here, and the site
        // field is absent after switching.
        assertNull(row(details, "Preferred contact time"));

        selectTab(details, "Client custom info");
        waitFor("the client's fields", () -> row(details, "Preferred contact time") != null);
        showsRow(details, List.of("Account notes", "Pays on 30 day terms."));
        showsRow(details, List.of("Preferred contact time", "Morning"));
        assertNull(row(details, "Key safe code"));

        row(details, "Preferred contact time").performClick();
        DetailsEditCustomFieldDropdownActivity_ editor = follow(details, DetailsEditCustomFieldDropdownActivity_.class);
        RecyclerView options = editor.findViewById(R.id.recycler_view);
        waitFor("the options", () -> options.getChildCount() == 2);
        assertEquals(List.of("Afternoon"), ItemsSteps.texts(options.getChildAt(1)));
        // Option 1 is the only one not currently chosen, so tapping it changes the value.
        ItemsSteps.tap(options, options.getChildAt(1));
        editor.findViewById(R.id.edit_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());

        waitFor("the choice in the tab", () -> ItemsSteps.texts(row(details, "Preferred contact time"))
                .equals(List.of("Preferred contact time", "Afternoon")));
        // Client fields go to the client's own path, so the two-argument sent is used with that
        // path and field id 41.
        waitFor("the server's copy", () -> List.of(412L).equals(sent("clients/501/customfields", 41).get("selectedValues")));
    }

    @Test
    public void aDateFieldSetInThePickerShowsInTheTabAndReachesTheServer() {
        MainActivity_ main = startLoggedIn();
        DetailsActivity_ details = ItemsSteps.openTab(main, "Job custom info");
        waitFor("the job's fields", () -> row(details, "Follow-up date") != null);
        // An unset date field shows "--" as its value.
        showsRow(details, List.of("Follow-up date", "--"));

        row(details, "Follow-up date").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last DialogFragment that has a view. If none exists, picker stays null and the
        // instanceof check below fails with its message.
        View picker = null;
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                picker = fragment.getView();
            }
        }
        assertTrue("the date and time picker", picker instanceof ViewGroup);
        DatePicker date = find(picker, DatePicker.class);
        TimePicker time = find(picker, TimePicker.class);
        // updateDate takes a zero-based month, so the Calendar constant is passed rather than a
        // month number.
        date.updateDate(2027, Calendar.MARCH, 9);
        // Hour 14 with minute 30 is shown in the tab in 12-hour form as 2:30 PM.
        time.setHour(14);
        time.setMinute(30);
        // The OK button is found by the platform's localized ok string rather than by id.
        clickButton(picker, details.getString(android.R.string.ok));
        shadowOf(Looper.getMainLooper()).idle();

        waitFor("the date in the tab", () -> ItemsSteps.texts(row(details, "Follow-up date"))
                .equals(List.of("Follow-up date", "Mar 9, 2027, 2:30 PM")));
        // The picked wall-clock time, sent without shifting it to UTC.
        waitFor("the server's copy", () -> "2027-03-09T14:30:00.000Z".equals(sent(35).get("inputtedValue")));
    }

    /**
     * Pre-order depth-first search that checks the view itself before its children. Returns the
     * first view of the type, or null when none matches, including for a null view.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the first Button, depth first, whose text equals the given string. Returns true so
     * callers up the recursion stop searching, or false when no button matches.
     */
    private static boolean clickButton(View view, String text) {
        // contentEquals compares the CharSequence's characters, so styled button text still
        // matches a plain String.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickButton(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the row of the field (its name first) to show the given texts. */
    private static void showsRow(DetailsActivity_ details, List<String> texts) {
        // The row's texts must equal the whole list in order. For example, List.of("Urgency",
        // "Normal") fails if the row also shows a third text.
        waitFor("the row " + texts, () -> texts.equals(ItemsSteps.texts(row(details, texts.get(0)))));
    }

    /**
     * Selects every tab whose title matches and does nothing if none does. It then drains the main
     * looper so the page switch has run before the caller reads the page.
     */
    private static void selectTab(DetailsActivity_ details, String title) {
        TabLayout tabs = details.findViewById(R.id.details_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value of the field in the last edit of the job's fields that the server received, or an empty map. */
    private Map<String, Object> sent(long id) {
        // Job fields are always looked up under the path of job 1002.
        return sent("jobs/1002/customfields", id);
    }

    /** The value of the field in the last edit of the owner's fields that the server received, or an empty map. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> sent(String path, long id) {
        // Starts as an empty map, so a missing edit makes get return null. The callers compare
        // with the literal first, so they stay false rather than throwing.
        Map<String, Object> value = Map.of();
        // Walks all recorded updates in order, and each matching edit overwrites value. If two
        // PUTs both carry id 31, the later one's value is returned.
        for (Map<String, Object> update : server.updates()) {
            if ("PUT".equals(update.get("method")) && path.equals(update.get("path"))) {
                for (Object edit : (List<Object>) update.get("body")) {
                    // Going through Number.longValue lets an id parsed as Integer or as Long match
                    // the long argument.
                    if (((Number) ((Map<String, Object>) edit).get("id")).longValue() == id) {
                        value = (Map<String, Object>) ((Map<String, Object>) edit).get("value");
                    }
                }
            }
        }
        return value;
    }

    /** No field is listed twice on the tab's page. */
    private static void assertListedOnce(DetailsActivity_ details) {
        // Scrolls to each adapter position and drains the looper so that position's holder is
        // bound before its header is read. Rows without a visible header are not counted.
        RecyclerView list = ItemsSteps.page(details).findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            TextView header = list.findViewHolderForAdapterPosition(position).itemView
                    .findViewById(R.id.details_custom_fields_item_header);
            if (header != null && header.isShown()) {
                names.add(header.getText().toString());
            }
        }
        // The set drops duplicates, so the sizes differ only when a name repeats. For example,
        // headers [A, B, A] give 2 against 3.
        assertEquals(new HashSet<>(names).size(), names.size());
    }

    /** The list row whose header is the given field name, or null. */
    private static View row(DetailsActivity_ details, String name) {
        // Returns null while the page or its list is not yet built, which lets waitFor conditions
        // keep polling.
        View page = ItemsSteps.page(details);
        RecyclerView list = page == null ? null : page.findViewById(R.id.recycler_view);
        if (list == null) {
            return null;
        }
        // Scrolls through the list as the technician would until the row shows.
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            // Checks every attached child, not only the one at the scrolled position, and returns
            // the first one whose visible header text equals the name.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView header = list.getChildAt(i).findViewById(R.id.details_custom_fields_item_header);
                if (header != null && header.isShown() && name.contentEquals(header.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        // No visible header matched after scrolling through every position.
        return null;
    }
}
