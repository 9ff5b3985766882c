package app.platform;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;

import app.util2.CommonUtils;
import app.util2.Logger2;
import app.util2.NotificationHelper;

/**
 * Shows and dismisses the system notifications for data sync, document sync and product
 * download.
 */
public class SyncNotificationManager {

    /**
     * Each kind of notification has its own fixed id, so notify with the same id replaces it and
     * cancel removes only that kind. The ids must stay distinct.
     */
    private static final int NOTIFICATION_ID_SYNC = 101;
    private static final int NOTIFICATION_ID_DOWNLOAD = 103;
    private static final int NOTIFICATION_ID_SYNC_DOCUMENTS = 102;
    private Context context;
    private NotificationManager notificationManager;
    private NotificationHelper notificationBuilder;

    /**
     * Uses the application context, so it can be built without an Activity. The package-private
     * constructor lets tests inject collaborators.
     */
    public SyncNotificationManager() {
        this(ThorApplication.getInstance(),
                (NotificationManager) ThorApplication.getInstance()
                        .getSystemService(Context.NOTIFICATION_SERVICE),
                new NotificationHelper());

    }

    SyncNotificationManager(Context context, NotificationManager notificationManager,
            NotificationHelper notificationBuilder) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.notificationBuilder = notificationBuilder;
    }

    private p.h_2.e_2 createBuilder(NotificationHelper builder, int title) {
        return builder.buildProgressNotification(context, title);
    }

    private p.h_2.e_2 createDetailsBuilder(NotificationHelper builder) {
        return createBuilder(builder, R.string.details_sync_message);
    }

    private p.h_2.e_2 createDocumentsBuilder(NotificationHelper builder) {
        return createBuilder(builder, R.string.documents_sync_message);
    }

    private void ensureDownloadChannel(NotificationHelper builder) {
        // From Oreo on, a notification posted to a channel that does not exist is not shown, so
        // the channel is created before every notify. Older versions have no channels.
        if (CommonUtils.isAndroidOreoOrLater()) {
            builder.ensureProductsChannel(context, notificationManager);
        }
    }

    private void ensureSyncChannel(NotificationHelper builder) {
        if (CommonUtils.isAndroidOreoOrLater()) {
            builder.ensureSyncChannel(context, notificationManager);
        }
    }

    private void dismissNotification(int id) {
        Logger2.debug("ThorNotificationManager", "dismiss() called with: id = [" + id + "]");
        // Cancelling an id that is not showing does nothing.
        notificationManager.cancel(id);
    }

    /**
     * Issues a {@link Notification} letting the user know about the product download. If it
     * already exists, the existing notification is updated.
     */
    public void showDownloadProductsNotification() {
        Logger2.debug("ThorNotificationManager", "createOrUpdateDownloadProducts() called");
        // The channel must exist before the notification is posted below.
        ensureDownloadChannel(notificationBuilder);
        Notification notification = notificationBuilder
                .buildNotification(context, R.string.product_download_message)
                .t(true)
                .b();
        notificationManager.notify(NOTIFICATION_ID_DOWNLOAD, notification);
    }

    /**
     * Creates a new {@link Notification} letting the user know about the data sync process. If it
     * has not been created, this method will first create it and then issue it to the device.
     * Otherwise it will update the existing notification.
     *
     * @param progress      the user progress.
     * @param totalProgress the total progress.
     */
    public void showSyncDetailsProgress(int progress, int totalProgress) {
        Logger2.debug("ThorNotificationManager", "createOrUpdateSyncDetails() called with: progress = [" + progress
                + "], totalProgress = [" + totalProgress + "]");
        // Details and documents progress share the sync channel but use separate ids, so both can
        // show at once.
        ensureSyncChannel(notificationBuilder);
        Notification notification = createDetailsBuilder(notificationBuilder)
                .t(true)
                .v(totalProgress, progress, false)
                .b();
        notificationManager.notify(NOTIFICATION_ID_SYNC, notification);
    }

    /**
     * Creates a new {@link Notification} letting the user know about the document sync process. If
     * it has not been created, this method will first create it and then issue it to the device.
     * Otherwise it will update the existing notification.
     *
     * @param progress      the user progress.
     * @param totalProgress the total progress.
     */
    public void showSyncDocumentsProgress(int progress, int totalProgress) {
        Logger2.debug("ThorNotificationManager", "createOrUpdateSyncDocuments() called with: progress = [" + progress
                + "], totalProgress = [" + totalProgress + "]");
        ensureSyncChannel(notificationBuilder);
        // Unlike the details notification, this builder does not receive t(true).
        Notification notification = createDocumentsBuilder(notificationBuilder)
                .v(totalProgress, progress, false)
                .b();
        notificationManager.notify(NOTIFICATION_ID_SYNC_DOCUMENTS, notification);
    }

    /**
     * Dismisses any existing {@link #showDownloadProductsNotification() showDownloadProductsNotification}.
     */
    public void dismissProductDownload() {
        Logger2.debug("ThorNotificationManager", "dismissProductDownload() called");
        dismissNotification(NOTIFICATION_ID_DOWNLOAD);
    }

    /**
     * Dismisses any existing {@link #showSyncDetailsProgress(int, int) showSyncDetailsProgress}.
     */
    public void dismissSyncDetails() {
        Logger2.debug("ThorNotificationManager", "dismissSyncDetails() called");
        dismissNotification(NOTIFICATION_ID_SYNC);
    }

    /**
     * Dismisses any existing {@link #showSyncDocumentsProgress(int, int) showSyncDocumentsProgress}.
     */
    public void dismissSyncDocuments() {
        Logger2.debug("ThorNotificationManager", "dismissSyncDocuments() called");
        dismissNotification(NOTIFICATION_ID_SYNC_DOCUMENTS);
    }

    /**
     * Only builds the notification and does not post it. The sync channel is still ensured, so it
     * can be shown once the caller posts it.
     */
    public Notification getSyncDetailsNotification() {
        ensureSyncChannel(notificationBuilder);
        return createDetailsBuilder(notificationBuilder)
                .b();
    }
}
