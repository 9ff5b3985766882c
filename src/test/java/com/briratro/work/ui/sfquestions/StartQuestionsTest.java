/*
 * Walks a repair job through the Job start status into its start questionnaire, then checks what
 * the questionnaire enforces and what reaches the server. Each test opens the job from the
 * dashboard with DetailsSteps and StatusSteps and answers rows found by title in the questions
 * RecyclerView. It then presses Next on the last question and, once the activity finishes, returns
 * to the status screen. The server's recorded updates are searched by method and path, finding the
 * status POST and the answers PUT. Their bodies are compared as maps and lists in which whole
 * numbers are Long values.
 */
package com.briratro.work.ui.sfquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.status.DetailsStatusActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ids.ViewIds;
import testing.AppTestBase;
import testing.DetailsSteps;
import testing.StatusSteps;

/** A job type with start questions: starting the job opens them, and the answers go with the start. */
public class StartQuestionsTest extends AppTestBase {

    @Test
    public void startingARepairAsksItsStartQuestionsAndSendsTheAnswersWithTheStart() {
        MainActivity_ main = startLoggedIn();
        // J-1002 is a repair; the company asks repairs whether the site is safe (required) and which PPE is worn.
        DetailsStatusActivity_ status = StatusSteps.openStatuses(DetailsSteps.openJob(main, "Bayside Cafe"));
        StatusSteps.tap(status, "Job start");
        StatusSteps.keepTime(status);
        // The questionnaire only opens after the status and its time are chosen, which is the
        // order these three steps keep.
        SFQuestionsActivity questions = StatusSteps.openQuestions(status);
        assertEquals("Start questions", ((TextView) questions.findViewById(ViewIds.title)).getText().toString());
        assertEquals(List.of("Is the site safe to work on?", "PPE worn"), titles(questions));

        // Gloves only, then on: the site question is unanswered, so the questionnaire stays and marks it.
        ((CheckBox) option(question(questions, "PPE worn"), "Gloves")).setChecked(true);
        // Next is taken from the PPE row, the last question, where it submits the whole
        // questionnaire.
        next(question(questions, "PPE worn"));
        // Still open: the submit was refused because a required question has no answer.
        assertFalse(questions.isFinishing());
        waitFor("the unanswered mark", () -> question(questions, "Is the site safe to work on?")
                .findViewById(ViewIds.answeredLabel).isShown());
        // Only the unanswered required question shows the mark; the answered PPE row does not.
        assertFalse(question(questions, "PPE worn").findViewById(ViewIds.answeredLabel).isShown());
        // Nothing reaches the server while the questionnaire is refused.
        assertTrue(server.updates().isEmpty());

        ((RadioButton) option(question(questions, "Is the site safe to work on?"), "Yes")).setChecked(true);
        // The question rows are fetched again each time because scrolling can rebind a row view to
        // another question.
        next(question(questions, "PPE worn"));
        assertTrue(questions.isFinishing());
        StatusSteps.returnFrom(questions, status);
        String recorded = questions.getString(R.string.start_questions_recorded);
        waitFor("the recorded message", () -> recorded.equals(snackbarText(status)));

        // The wait is for at least two updates. update() looks each one up by method and path, so
        // the order the start and the answers arrive in does not matter.
        DetailsSteps.waitLong("the start and the answers on the server", () -> server.updates().size() >= 2);
        Map<String, Object> start = update("POST", "jobs/1002/statuses");
        // The start's body is a list, and its first entry carries statusId 3.
        assertEquals(3L, ((Map<?, ?>) ((List<?>) start.get("body")).get(0)).get("statusId"));
        // The answers: the site is safe (option 611), gloves worn (option 631).
        List<?> answers = (List<?>) update("PUT", "jobs/1002/startfinishanswers").get("body");
        // The answers follow the question order, and each option is sent by its id with the group
        // and question ids.
        assertEquals(List.of(Map.of("groupId", 1L, "questionId", 61L, "selectedOptions", List.of(611L)),
                Map.of("groupId", 1L, "questionId", 63L, "selectedOptions", List.of(631L))), answers);
        // The server's copy of the job now reports the Started status name.
        assertEquals("Started", ((Map<?, ?>) server.job(1002).get("status")).get("name"));
    }

    @Test
    public void anOptionsSubQuestionAppearsWhenChosenAndMustBeAnsweredToo() {
        MainActivity_ main = startLoggedIn();
        DetailsStatusActivity_ status = StatusSteps.openStatuses(DetailsSteps.openJob(main, "Bayside Cafe"));
        StatusSteps.tap(status, "Job start");
        StatusSteps.keepTime(status);
        SFQuestionsActivity questions = StatusSteps.openQuestions(status);

        // The site is not safe: the questionnaire asks for the hazard, right after.
        ((RadioButton) option(question(questions, "Is the site safe to work on?"), "No")).setChecked(true);
        // Choosing No inserts the sub-question directly after its parent, which moves PPE worn to
        // third place.
        assertEquals(List.of("Is the site safe to work on?", "Describe the hazard", "PPE worn"), titles(questions));
        ((CheckBox) option(question(questions, "PPE worn"), "Safety glasses")).setChecked(true);
        next(question(questions, "PPE worn"));
        // Refused again: answering the parent made the sub-question required as well.
        assertFalse(questions.isFinishing());
        waitFor("the unanswered mark", () -> question(questions, "Describe the hazard")
                .findViewById(ViewIds.answeredLabel).isShown());

        ((EditText) question(questions, "Describe the hazard").findViewById(ViewIds.answerInput)).setText("Wet floor by the sink.");
        // The PPE row is fetched again because the inserted row shifted the positions.
        next(question(questions, "PPE worn"));
        assertTrue(questions.isFinishing());
        StatusSteps.returnFrom(questions, status);

        DetailsSteps.waitLong("the answers on the server", () -> server.updates().size() >= 2);
        List<?> answers = (List<?>) update("PUT", "jobs/1002/startfinishanswers").get("body");
        // A text answer carries textOption with an empty selectedOptions list. The sub-question
        // also sits between its parent and PPE worn in the sent answers.
        assertEquals(List.of(Map.of("groupId", 1L, "questionId", 61L, "selectedOptions", List.of(612L)),
                Map.of("groupId", 1L, "questionId", 62L, "textOption", "Wet floor by the sink.", "selectedOptions", List.of()),
                Map.of("groupId", 1L, "questionId", 63L, "selectedOptions", List.of(632L))), answers);
        // The start is still sent with statusId 3 when the hazard branch is taken.
        assertEquals(3L, ((Map<?, ?>) ((List<?>) update("POST", "jobs/1002/statuses").get("body")).get(0)).get("statusId"));
    }

    private Map<String, Object> update(String method, String path) {
        // Returns the first recorded update whose method and path both match. The failure message
        // lists every update so a mismatch can be seen.
        for (Map<String, Object> update : server.updates()) {
            if (method.equals(update.get("method")) && path.equals(update.get("path"))) {
                return update;
            }
        }
        throw new AssertionError("no " + method + " " + path + " among " + server.updates());
    }

    /** Taps the question's Next button (the last question's submits). */
    private static void next(View question) {
        View next = null;
        // Both ids are tried, and the later one wins if both are present. If neither is present,
        // next stays null and the isEnabled call below throws.
        for (int id : new int[] {R.id.question_next, ViewIds.nextButton}) {
            if (question.findViewById(id) != null) {
                next = question.findViewById(id);
            }
        }
        // Asserting enabled first makes a disabled button fail the test instead of a click that
        // quietly does nothing.
        assertTrue(next.isEnabled());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles of the questions, scrolling through the list as the technician would. */
    private static List<String> titles(SFQuestionsActivity questions) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = questions.findViewById(ViewIds.recycler);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling to each position and idling binds the rows around it. Every child on
            // screen is then read, so rows are collected as they come into view.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                String title = ((TextView) list.getChildAt(i).findViewById(ViewIds.questionTitle)).getText().toString();
                // Titles already seen are skipped, because rows on screen are read again on each
                // scroll step. Two questions with the same title would therefore be listed once.
                if (!titles.contains(title)) {
                    titles.add(title);
                }
            }
        }
        return titles;
    }

    /** The row of the question with the given title, scrolled into view. */
    private static View question(SFQuestionsActivity questions, String title) {
        RecyclerView list = questions.findViewById(ViewIds.recycler);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Returns the first bound row showing the title. Because RecyclerView recycles row
                // views, the result is only good until the next scroll.
                if (title.contentEquals(((TextView) row.findViewById(ViewIds.questionTitle)).getText())) {
                    return row;
                }
            }
        }
        throw new AssertionError("no question " + title + " among " + titles(questions));
    }

    /** The option (radio button or check box) with the given text within a question. */
    private static View option(View view, String text) {
        // Matches any CompoundButton, so radio buttons and check boxes alike, on its whole text,
        // searching depth-first. Returns null when no option matches.
        if (view instanceof android.widget.CompoundButton && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = option(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
