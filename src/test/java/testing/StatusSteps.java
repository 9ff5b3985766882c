package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.details.status.DetailsStatusActivity_;
import com.briratro.work.ui.details.status.DetailsStatusDateActivity_;
import com.briratro.work.ui.sfquestions.SFQuestionsActivity;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

import ids.ViewIds;

/** Steps on a job's status screen: its buttons bar, the time screen and the questionnaire it opens. */
public final class StatusSteps {

    private StatusSteps() {
    }

    /** Taps the status button of the job's overview tab and follows to the status screen. */
    public static DetailsStatusActivity_ openStatuses(DetailsActivity_ details) {
        AppTestBase.waitFor("the status button", () -> {
            View button = details.findViewById(R.id.details_overview_status_button);
            return button != null && button.isShown();
        });
        details.findViewById(R.id.details_overview_status_button).performClick();
        return AppTestBase.follow(details, DetailsStatusActivity_.class);
    }

    /** The slot of the buttons bar that shows the given title, or null. */
    public static View button(DetailsStatusActivity_ status, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        int[][] slots = {{R.id.status_bar_layout_left, R.id.status_bar_text_left},
                {R.id.status_bar_layout_centre, R.id.status_bar_text_centre},
                {R.id.status_bar_layout_right, R.id.status_bar_text_right}};
        for (int[] slot : slots) {
            View layout = status.findViewById(slot[0]);
            if (layout.isShown() && title.contentEquals(((TextView) status.findViewById(slot[1])).getText())) {
                return layout;
            }
        }
        return null;
    }

    /** Waits for the button with the given title and taps it. */
    public static void tap(DetailsStatusActivity_ status, String title) {
        AppTestBase.waitFor("the " + title + " button", () -> button(status, title) != null);
        button(status, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The time screen that the status screen opened: {@code choose} works it (sets the picker, taps set), then
     * its result goes back to the status screen. Returns the time screen.
     */
    public static DetailsStatusDateActivity_ chooseTime(DetailsStatusActivity_ status, Consumer<DetailsStatusDateActivity_> choose) {
        Intent request = next(status, DetailsStatusDateActivity_.class);
        DetailsStatusDateActivity_ date = Robolectric.buildActivity(DetailsStatusDateActivity_.class, request).setup().get();
        choose.accept(date);
        if (date.isFinishing()) {
            shadowOf(status).receiveResult(request, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        return date;
    }

    /** Keeps the time the time screen offers (now) and sets it. */
    public static void keepTime(DetailsStatusActivity_ status) {
        chooseTime(status, date -> date.findViewById(R.id.set_button).performClick());
    }

    /**
     * The questionnaire that the status screen opened, launched; waits for its questions, dismissing the first-time
     * overlay and, while none are stored yet (the download after login may have gone with the queue), tapping the
     * screen's own reload, which fetches them for the job's type.
     */
    public static SFQuestionsActivity openQuestions(DetailsStatusActivity_ status) {
        Intent request = next(status, SFQuestionsActivity.class);
        SFQuestionsActivity questions = Robolectric.buildActivity(SFQuestionsActivity.class, request).setup().get();
        RecyclerView list = questions.findViewById(ViewIds.recycler);
        long[] reloaded = {0};
        DetailsSteps.waitLong("the questions", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            View dismiss = questions.findViewById(R.id.overlay_dismiss);
            if (dismiss != null && dismiss.isShown()) {
                dismiss.performClick();
            }
            if (questions.findViewById(ViewIds.loadingLayout).isShown()
                    && System.currentTimeMillis() - reloaded[0] > 10_000) {
                reloaded[0] = System.currentTimeMillis();
                questions.findViewById(ViewIds.submit).performClick();
            }
            return list.isShown() && list.getChildCount() > 0;
        });
        return questions;
    }

    /**
     * Where the status screen opened the questionnaire for a job type that has no questions, because no download
     * of them is recorded yet (the one after login may have gone with the queue): the screen's reload finds none and
     * the questionnaire closes, letting the status go.
     */
    public static void passEmptyQuestions(DetailsStatusActivity_ status) {
        Intent request = next(status, SFQuestionsActivity.class);
        SFQuestionsActivity questions = Robolectric.buildActivity(SFQuestionsActivity.class, request).setup().get();
        long[] reloaded = {0};
        DetailsSteps.waitLong("the questionnaire to close", () -> {
            if (!questions.isFinishing() && System.currentTimeMillis() - reloaded[0] > 10_000) {
                reloaded[0] = System.currentTimeMillis();
                questions.findViewById(ViewIds.submit).performClick();
            }
            return questions.isFinishing();
        });
        returnFrom(questions, status);
    }

    /** Hands the questionnaire's result back to the status screen once it has finished. */
    public static void returnFrom(SFQuestionsActivity questions, DetailsStatusActivity_ status) {
        shadowOf(status).receiveResult(questions.getIntent(), shadowOf(questions).getResultCode(),
                shadowOf(questions).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but got " + next);
        }
        return next;
    }
}
