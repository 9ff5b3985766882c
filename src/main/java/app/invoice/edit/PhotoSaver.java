/*
 * Saves a photo for a work item. It records an analytics event, writes the photo update through
 * the DAO, runs the uploader and closes the view. The stored photo path, together with an enabled
 * flag, decides what is passed to the view's setLoading. setView must be called first, because
 * every method except trackAddPhoto uses the view.
 */
package app.invoice.edit;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import app.analytics.EventListener;
import app.callback.Listener;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.storage.DataStore;
import app.util2.AnalyticsEventBuilder;
import app.util2.StringUtils;

import java.io.File;

public class PhotoSaver {

    private JobDetailsPhotoUpdatesDao dataStore;
    private DataStore uploader;

    private Listener view;
    private EventListener analytics;
    private String photoPath = null;

    public PhotoSaver(JobDetailsPhotoUpdatesDao dataStore, DataStore uploader, EventListener eventListener) {
        this.dataStore = dataStore;
        this.uploader = uploader;
        this.analytics = eventListener;
    }

    public void setPhotoPath(String str) {
        this.photoPath = str;
        // Passes true only for a non-empty path, so clearing the path with null or "" passes
        // false.
        this.view.setLoading(!StringUtils.isEmpty(str));
    }

    private void trackAddPhoto(WorkInfo workInfo) {
        analytics.onProgress(new AnalyticsEventBuilder().withWork(workInfo), R.string.analytics_add_photo_path,
                R.string.analytics_details_add_photo_event);
    }

    public void savePhoto(WorkInfo workInfo, String photoPath, String str2, String str3) {
        // A non-empty caption is trimmed; otherwise the file name of the path is used, so
        // "/x/img_1.jpg" gives "img_1.jpg".
        if (StringUtils.isNotEmpty(str2)) {
            str2 = str2.trim();
        } else {
            str2 = new File(photoPath).getName();
        }
        String workFk = workInfo.getWorkPk();
        this.trackAddPhoto(workInfo);
        this.dataStore.updatePhoto(workFk, photoPath, str2, str3);
        this.uploader.execute();
        this.view.close();
    }

    public void close() {
        this.view.close();
    }

    public void clearCaption() {
        this.view.showMessage("");
    }

    public void setPhotoEnabled(boolean enabled) {
        // Both conditions are needed: a photo path must be stored and the caller must enable it.
        this.view.setLoading(StringUtils.isNotEmpty(this.photoPath) && enabled);
    }

    public void setView(Listener detailView) {
        this.view = detailView;
    }

}
