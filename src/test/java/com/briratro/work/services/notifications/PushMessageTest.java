/*
 * Drives the app's push handling under Robolectric. Each test logs in, delivers a message through
 * PushSteps as a type followed by key-value extras, and checks the effect on the notification
 * manager, the local repositories or the inherited test server. The types covered are a job
 * dispatch, changed parts, changed question templates, a new push token and an unknown type.
 * Server data is changed before the push, so the wait afterwards shows the app fetched the new
 * data in answer to that message.
 */
package com.briratro.work.services.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.data.record.sfquestion.question.QuestionGroup;
import com.briratro.work.data.record.sfquestion.question.QuestionRecord;
import com.briratro.work.ui.main.MainActivity_;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.di5.QuestionsModule;
import app.util2.JobPkParser;
import app.work.repository.JobDetailsRepository;
import app.work.repository.QuestionsRepository;
import testing.AppTestBase;
import testing.PushSteps;

public class PushMessageTest extends AppTestBase {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aDispatchedJobShowsANotificationThatOpensTheMainScreen() {
        startLoggedIn();
        PushSteps.push("JobDispatched", "title", "New job", "text", "J-1002 was dispatched to you");

        // The size check makes get(0) below the dispatch notification and no other.
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("New job", shadowOf(notification).getContentTitle().toString());
        assertEquals("J-1002 was dispatched to you", shadowOf(notification).getContentText().toString());
        // The saved intent is the one the notification's PendingIntent would fire, so its
        // component is where a tap lands.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity_.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void partsChangedRefetchesThatJob() {
        startLoggedIn();
        JobDetailsRepository store = ThorApplication.getInstance().getAppComponent().clientId();
        // The pk is built with the app's own parser, so it matches the key the repository stores
        // the job's parts under.
        String pk = JobPkParser.createPk(WorkType.JOB, 1002L);
        // The dashboard list has brought the job; its parts come only with its details.
        waitFor("the job on the device", () -> SQLite.select().from(WorkRecord.class).queryList().stream()
                .anyMatch(record -> record.getId() == 1002L));
        // The server's parts for job 1002 become this one part, whose name the wait below looks
        // for.
        server.changeJob(1002, "parts", "[{\"id\": 804, \"productId\": 306, \"name\": \"Isolation valve\", \"description\": \"Isolation valve\","
                + " \"partNumber\": \"ISO-15\", \"type\": 1, \"quantity\": \"2\", \"supplierCost\": \"8.00\","
                + " \"marginPercentage\": \"50\", \"discountType\": 0, \"discountValue\": \"0\", \"discountAmount\": \"0\","
                + " \"taxRateId\": 1, \"priceWithDiscountExTax\": \"24.00\", \"priceWithDiscountAndTax\": \"26.40\"}]");

        // The arguments are the description, the message type, the condition, then key-value
        // extras, here jobId for the job to fetch again. The condition reads getParts twice: first
        // for the count, then for the name.
        PushSteps.pushAndWaitFor("the office's part on the device", "PartsChanged", () -> store.getParts(pk).size() == 1
                && "Isolation valve".equals(store.getParts(pk).get(0).getName()), "jobId", "1002");
    }

    @Test
    public void changedQuestionTemplatesAreFetchedAgain() {
        startLoggedIn();
        // The repository comes from a new QuestionsModule instance rather than from the app graph.
        QuestionsRepository questions = new QuestionsModule().provideQuestionsRepository();
        // Fetched at login, or on the server's message if the app's queue was cleared before the fetch ran.
        PushSteps.pushAndWaitFor("the start questions on the device", "QuestionsTemplateChanged",
                () -> titles(questions.getQuestions(11, QuestionGroup.START)).contains("PPE worn"), "jobTypeIds", "11");
        // The server's template becomes this single question for job type 11, replacing what was
        // fetched before.
        server.changeQuestions("[{\"questionId\": 66, \"groupId\": 1, \"jobTypeIds\": [11], \"text\": \"Hearing protection worn\","
                + " \"inputTypeId\": 4, \"displayOrder\": 1, \"isMandatory\": false, \"options\": []}]");

        // Comparing the whole list with equals, not contains, shows the old questions were dropped
        // and not merely added to.
        PushSteps.pushAndWaitFor("the new start questions", "QuestionsTemplateChanged",
                () -> titles(questions.getQuestions(11, QuestionGroup.START)).equals(List.of("Hearing protection worn")),
                "jobTypeIds", "11");
    }

    /**
     * Keeps the records' order, so the equals check above depends on that order.
     */
    private static List<String> titles(List<QuestionRecord> records) {
        List<String> titles = new ArrayList<>();
        for (QuestionRecord record : records) {
            titles.add(record.getTitle());
        }
        return titles;
    }

    @Test
    public void aNewTokenIsRegisteredAtTheServer() {
        startLoggedIn();
        // The new-token action and extra are the public constants FirebaseMessagingService reads,
        // so the started service treats this intent as a token refresh.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "push-token-1");
        // The service is built and started directly with flags 0 and start id 1, not through the
        // platform.
        Robolectric.buildService(MsgReceiverService.class, intent).create().startCommand(0, 1);

        waitFor("the token at the server", () -> server.pushTokens().contains("push-token-1"));
    }

    @Test
    public void aMessageOfUnknownTypeChangesNothing() {
        startLoggedIn();
        // The count is taken before the push, so updates the login already sent do not affect the
        // check below.
        int updates = server.updates().size();
        PushSteps.push("SomethingElse", "jobId", "1002", "title", "t", "text", "x");

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertEquals(updates, server.updates().size());
    }
}
