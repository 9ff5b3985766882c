/*
 * Listener for saved images (path, Bitmap, message), loaded files resolved to job-detail records,
 * and WorkInfo errors.
 */
package app.callback3;

import android.graphics.Bitmap;

import com.briratro.work.data.model.WorkInfo;

public interface MediaCallback {
    void onImageSaved(String path, Bitmap bitmap, String success);

    void onFileLoaded(String identifier, JobDetailsRecordCallback jobCallback);

    void onError(WorkInfo error);
}
