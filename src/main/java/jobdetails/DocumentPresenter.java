/*
 * Backs a documents list, loading file items for a job through PhotoStorageContract and then
 * opening, fetching or deleting entries by position. showPicker must run first, because onStop
 * loads using the stored context and job id, and every callback writes to the stored view. The
 * shared callback field renders the loaded list or shows an error.
 */
package jobdetails;

import android.content.Context;

import app.details.documents.DocumentsView;
import app.jobstatus.FileItem;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.contracts.PhotoStorageContract;
import app.ui.callbacks.CameraActionListener;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class DocumentPresenter implements CameraActionListener {
    public DocumentsView view;
    private String jobId;
    private PhotoStorageContract repository;
    private Context context;

    public DocumentPresenter(PhotoStorageContract repository) {
        this.repository = repository;
    }

    @Override
    public void setItemChecked(int position, boolean download) {
        // When download is true, uploadPhoto is called for the position. On failure only OFFLINE
        // is reported to the user; other error categories are silent. On success only that row is
        // refreshed. When download is false, permission is requested instead.
        if (download) {
            repository.uploadPhoto(position, new ResultCallback<Void>() {
                @Override
                public void onFailure(String requestId, ErrorCategory errorCategory) {
                    if (errorCategory == ErrorCategory.OFFLINE) {
                        view.showConnectionError();
                    }
                }

                @Override
                public void onSuccess(String requestId, Void result) {
                    view.refreshItem(position);
                }
            });
        } else {
            view.requestPermission();
        }
    }

    @Override
    public void showPicker(final Context context, DocumentsView view, String jobId) {
        this.context = context;
        this.view = view;
        this.jobId = jobId;
    }

    @Override
    public void setSelected(int position, boolean needsWriteAccess) {
        // Worked cases when write access is granted: if the item is not cached and its file
        // exists, the file is opened; if it is not cached and the file is missing or null,
        // setItemChecked(position, true) starts uploadPhoto; if it is cached, nothing happens.
        if (needsWriteAccess) {
            File file = repository.getPhotoFile(position);
            if (needsDownload(position)) {
                if (fileExists(file)) {
                    openFile(file.getAbsolutePath());
                } else {
                    setItemChecked(position, needsWriteAccess);
                }
            }
        } else {
            view.requestPermission();
        }
    }

    /**
     * Passed to loadPhotos in onStop; a success renders the list and a failure shows a generic
     * error.
     */
    public ResultCallback callback = new ResultCallback<List<FileItem>>() {
        @Override
        public void onFailure(String requestId, ErrorCategory errorCategory) {
            view.showError();
        }

        @Override
        public void onSuccess(String requestId, List<FileItem> fileItems) {
            showAttachments(fileItems);
        }
    };

    public void showAttachments(List<FileItem> fileList) {
        // A null list is treated as empty, so the view receives a list and showProgress is passed
        // true when there are no items.
        if (fileList == null) {
            fileList = Collections.emptyList();
        }
        view.showDocuments(fileList);
        view.showProgress(fileList.isEmpty());
    }

    private boolean fileExists(File file) {
        return file != null && file.exists();
    }

    private boolean needsDownload(int position) {
        return !repository.isPhotoCached(position);
    }

    private void openFile(String cachedFilePath) {
        view.openFile(cachedFilePath);
    }

    @Override
    public void onStart() {
        // onStart and onReset both clear the stored photos, and onStop loads them again for the
        // stored job.
        repository.clearPhotos();

    }

    @Override
    public void onStop() {
        repository.loadPhotos(context, jobId, callback);
    }

    @Override
    public void onReset() {
        repository.clearPhotos();
    }

    @Override
    public void setTabIndex(int position) {
        // The tab position is passed directly as a photo position to deletePhoto.
        repository.deletePhoto(position);
    }
}
