/*
 * Picks which files of given work records still have to be fetched and hands them to a background
 * download service. downloadFiles returns early unless storage permission is granted. It then asks
 * the file source for every file of the records and keeps those whose target path does not yet
 * exist. The survivors are serialized to JSON and started as a service intent.
 * deleteDownloadedFiles works separately: it gathers the keys of all stored work records and
 * passes them to the file source as the list to keep.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.details.DownloadableFile;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.services.details.FileDownloaderService;

import app.files.FileRepository;

import repository.WorkRecordRepository;

import app.util2.CommonUtils;
import app.util2.Logger2;
import app.util2.PermissionUtils;

import java.io.IOException;
import java.util.List;

public class DocumentsDownloaderController {

    private Context context;

    private DownloadableFileSource fileStore;

    private WorkRecordRepository fileRequest;

    private FileRepository fileStorage;


    public DocumentsDownloaderController(Context context, DownloadableFileSource fileStore, WorkRecordRepository fileRequest, FileRepository fileStorage) {
        this.context = context;
        this.fileStore = fileStore;
        this.fileRequest = fileRequest;
        this.fileStorage = fileStorage;
    }

    private List<DownloadableFile> resolveFiles(List<DownloadableFile> files) {
        // needsDownload is the predicate handed to the chain that produces the returned list.
        return s0.g_2.k0(files).W(this::needsDownload).v(s0.b_2.c());
    }

    private void startDownloadService(List<DownloadableFile> files) {
        Intent downloadService = new Intent(context, FileDownloaderService.class);
        String json;
        try {
            // If serialization throws IOException, the error is logged and the service is not
            // started.
            json = LoganSquare.serialize(files, DownloadableFile.class);
            downloadService.putExtra("filesToDownload", json);
            context.startService(downloadService);
        } catch (IOException e) {
            Logger2.error("DocumentsDownloaderController", e.getMessage(), e);
        }
    }

    public void deleteDownloadedFiles() {
        // Keys come from every record the repository returns; deleteFiles receives them as its
        // keepFiles argument.
        List<String> workRecordPKs = s0.g_2
                .k0(fileRequest.getWorkRecords())
                .g0(WorkRecord::getPk)
                .v(s0.b_2.c());
      fileStore.deleteFiles(workRecordPKs);
    }

    public void downloadFiles(List<String> workRecordPKs) {
        // Despite the name, this gate is a storage permission check, so without that permission
        // nothing is loaded or started.
        if (!isNetworkConnected())
            return;
        List<DownloadableFile> files = fileStore.getFiles(workRecordPKs);
        List<DownloadableFile> filesToDownload = resolveFiles(files);
        // No service is started when no file is left to download.
        if (CommonUtils.isNotEmpty(filesToDownload))
          startDownload(filesToDownload);
    }

    private void startDownload(List<DownloadableFile> files) {
        startDownloadService(files);
    }

    private boolean isDownloaded(String localFile) {
        // Returns true when the path is absent from storage, which makes needsDownload true
        // exactly for files not yet on disk.
        return fileStorage.doesNotExist(localFile);
    }

    private boolean needsDownload(DownloadableFile downloadableFile) {
        return isDownloaded(downloadableFile.getTargetFile());
    }

    private boolean isNetworkConnected() {
        return PermissionUtils.hasStoragePermission(context);
    }
}
