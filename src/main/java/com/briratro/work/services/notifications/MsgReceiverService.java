/*
 * Firebase messaging service that receives its collaborators from the application component in its
 * constructor. Each incoming data message is routed on its messageType value. Job event types post
 * a system notification that opens MainActivity_. The other known types call into a sync or
 * command collaborator, and unknown types are only logged. A new-token event makes the registrar
 * fetch the token again and then store and register the result.
 */
package com.briratro.work.services.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.briratro.work.ThorApplication;
import com.briratro.work.ui.main.MainActivity_;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.clockinout.Job;
import app.di4.MsgReceiverInjector;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncTrigger;
import app.jobsync.TemplateSync;
import app.questions.sync.RefreshStartFinishScheduler;
import app.util2.CommonUtils;
import app.util2.Logger2;
import app.util2.NotificationHelper;
import app.util2.StringUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MsgReceiverService extends FirebaseMessagingService {
    /**
     * Static, so ids keep increasing across service instances; AtomicInteger gives concurrent
     * callers distinct values.
     */
    static AtomicInteger notificationIds = new AtomicInteger();
    FetchSingleJobUseCaseFactory jobsManager;
    SyncTrigger paymentTypesCache;
    Job clockInOutCommand;
    TemplateSync emailTemplateCache;
    RefreshStartFinishScheduler questionsRepository;
    TokenRegistrar tokenRegistrar;

    public MsgReceiverService() {
        injectDependencies();
    }

    /**
     * Called from the constructor, so an overriding version runs before a subclass's own field
     * initializers.
     */
    protected void injectDependencies() {
        MsgReceiverInjector.Factory.provide(ThorApplication.getInstance().getAppComponent())
                .inject(this);
    }

    /**
     * Consume data message
     *
     * @param data map with message data
     */
    private void dispatchMessage(Map<String, String> data) {
        Logger2.debug("MsgReceiverService", "Message data payload: " + data);

        final String messageType = StringUtils.trimOrEmpty(data.get("messageType"));

        // Case labels match exactly and are case-sensitive; any other value reaches default and is
        // only logged.
        switch (messageType) {
            case "PaymentTypesChanged":
                handlePaymentTypesChanged();
                break;

            case "PartsChanged":
                refreshJob(data);
                break;

            // All four event types share one path; the notification text comes from the title and
            // text keys, not from the type.
            case "JobStarted":
            case "JobFinished":
            case "JobCancelled":
            case "JobDispatched":
                showJobNotification(data);
                break;

            case "ClockedInOut":
                handleClockedInOut(data);
                break;

            case "EmailTemplateChanged":
                handleEmailTemplateChanged();
                break;

            case "QuestionsTemplateChanged":
                handleQuestionsTemplateChanged(data);
                break;

            default:
                Logger2.debug("MsgReceiverService", "Received unexpected message with unknown type: " + messageType);
                break;
        }
    }

    /**
     * Splits on commas and parses each part: "3,7" enqueues [3, 7]. A part such as " 7" or an
     * empty middle part, as in "3,,7", makes parseInt throw NumberFormatException. A lone ","
     * splits to zero elements, so nothing is enqueued.
     */
    void handleQuestionsTemplateChanged(Map<String, String> data) {
        String jobTypeIdsList = data.get("jobTypeIds");
        if (StringUtils.isNotEmpty(jobTypeIdsList)) {
            String[] jobTypeIdsArray = jobTypeIdsList.split(",");
            int length = jobTypeIdsArray.length;
            if (length > 0) {
                Integer[] jobTypeIds = new Integer[length];
                for (int i = 0; i < length; i++) {
                    jobTypeIds[i] = Integer.parseInt(jobTypeIdsArray[i]);
                }
                questionsRepository.enqueueJobs(jobTypeIds, false);
            }
        }
    }

    /**
     * Handle FCM message. Decide what to do based on the message payload.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger2.debug("MsgReceiverService", "From: " + remoteMessage.getFrom());

        if (remoteMessage.getNotification() != null) {
            Logger2.debug("MsgReceiverService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            dispatchMessage(data);
        } else {
            Logger2.debug("MsgReceiverService", "Received unexpected message with no payload");
        }
    }

    void handleEmailTemplateChanged() {
        // Passes null to syncTemplates.
        emailTemplateCache.syncTemplates(null);
    }

    void refreshJob(Map<String, String> data) {
        // A missing jobId key gives parseLong(null), which throws NumberFormatException. Otherwise
        // a new use case is created from the factory for each message.
        long jobId = Long.parseLong(data.get("jobId"));

        jobsManager.create().fetchById(jobId, false, true);
    }

    /**
     * The request code is the notification id, so each notification gets its own PendingIntent.
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity_. On API 23 and
     * later the intent is made immutable; below that it is one-shot.
     */
    protected PendingIntent createPendingIntent(int requestId) {
        Intent intent = new Intent(getBaseContext(), MainActivity_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(this, requestId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(this, requestId, intent, PendingIntent.FLAG_ONE_SHOT);
        }
    }

    protected NotificationHelper createNotificationBuilder() {
        return new NotificationHelper();
    }

    int nextNotificationId() {
        // Adds a fixed offset to the counter: the first call returns 837892790. Int addition wraps
        // to negative values on overflow.
        int amendedId = notificationIds.addAndGet(1) + 837892789;
        return amendedId;
    }

    protected NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Get notification manager and build notification.
     */
    private void showJobNotification(Map<String, String> data) {
        int id = nextNotificationId();
        NotificationManager notificationManager = getNotificationManager();
        // getSystemService can return null, and in that case no notification is shown.
        if (notificationManager != null) {
            buildAndShowNotification(data, id, notificationManager);
        }
    }

    void handleClockedInOut(Map<String, String> data) {
        clockInOutCommand.execute();
    }

    /**
     * Applies sound to notification if possible.
     */
    private void applyNotificationSound(NotificationHelper notificationHelper, Uri soundUri, NotificationManager notificationManager) {
        // Runs only when CommonUtils.isAndroidOreoOrLater() holds. On earlier releases the sound
        // reaches the notification only through buildNotification.
        if (CommonUtils.isAndroidOreoOrLater()) {
            notificationHelper.createUserChannel(this, soundUri, notificationManager);
        }
    }

    protected void showNotification(int id, p.h_2.e_2 builder, NotificationManager notificationManager) {
        // The id comes from nextNotificationId, so a new notification does not replace an earlier
        // one.
        notificationManager.notify(id, builder.b());
    }

    protected p.h_2.e_2 buildNotification(Map<String, String> data,
                                              PendingIntent pendingIntent, Uri soundUri, NotificationHelper notificationHelper) {

        // Missing title or text keys are passed on as null.
        return notificationHelper
                .buildMessageNotification(this,
                        data.get("title"),
                        data.get("text"),
                        pendingIntent, soundUri);
    }

    private void buildAndShowNotification(Map<String, String> data, int id, NotificationManager notificationManager) {
        PendingIntent pendingIntent = createPendingIntent(id);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Build notification and pass it to the NotificationManager
        NotificationHelper notificationHelper = createNotificationBuilder();
        // The user channel is created before the notification is posted, so on Oreo and later the
        // channel exists when notify runs.
        applyNotificationSound(notificationHelper, soundUri, notificationManager);
        showNotification(id, buildNotification(data, pendingIntent, soundUri, notificationHelper), notificationManager);
    }

    @Override
    public void onNewToken(String refreshedToken) {
        // The refreshedToken argument is not used; the token is fetched again, and handleNewToken
        // receives that result, possibly null.
        tokenRegistrar.fetchToken(this::handleNewToken);
    }

    private void handleNewToken(String refreshedToken) {
        Log.d("MsgReceiverService", "Refreshed token received");
        // A null token is stored, and registerToken then returns at its empty-token check.
        tokenRegistrar.saveTokenAndRegister(refreshedToken);
    }

    void handlePaymentTypesChanged() {
        paymentTypesCache.trigger();
    }

}
