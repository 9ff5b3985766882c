package app.download2;

import com.briratro.work.data.model.details.DownloadableFile;
import com.briratro.work.data.model.details.File;

import java.util.List;

/**
 * File source, that can be used for getting files that are going to be downloaded.
 */

public interface DownloadableFileSource {
    /**
     * Returns downloadable entries for every record in workRecordPKs.
     */
    List<DownloadableFile> getFiles(List<String> workRecordPKs);

    DownloadableFile toDownloadableFile(String workRecordPK, File file, DownloadableFileStore.FileType type);

    /**
     * keepFiles names what is kept, not what is deleted.
     */
    void deleteFiles(List<String> keepFiles);
}
