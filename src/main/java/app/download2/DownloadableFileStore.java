package app.download2;

import com.briratro.work.data.model.details.DownloadableFile;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.Signature;

import app.files.FileRepository;

import app.work.repository.JobDetailsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link DownloadableFileSource}. Provides convenient way to get list of downloadable files.
 */

public class DownloadableFileStore implements DownloadableFileSource {

    /** Kinds of files loaded for a work record. */
    public enum FileType {
        /**
         * Declaration order is the order getFiles follows for each record: photos, then files,
         * then signatures.
         */
        PHOTO,
        FILE,
        SIGNATURE
    }

    private FileRepository fileStorage;

    private JobDetailsRepository fileDataSource;

    public DownloadableFileStore(JobDetailsRepository fileDataSource, FileRepository fileStorage) {
        this.fileStorage = fileStorage;
        this.fileDataSource = fileDataSource;
    }

    private List<DownloadableFile> loadFilesOfType(String workRecordPK, FileType fileType) {
        // Starts as an empty mutable list so that the SIGNATURE branch can append to it. PHOTO and
        // FILE replace it with the repository's list.
        List<File> fileList = new ArrayList<>();
        switch (fileType) {
            case PHOTO:
                fileList = fileDataSource.getPhotos(workRecordPK);
                break;
            case FILE:
                fileList = fileDataSource.getFiles(workRecordPK);
                break;
            case SIGNATURE:
                List<Signature> signatureList = fileDataSource
                        .getSignatures(workRecordPK);
                for (Signature signature : signatureList) {
                    File file = new File();
                    file.setId(signature.getId());
                    file.setUri(signature.getUri());
                    // Signer and extension are concatenated with no separator added here.
                    file.setName(signature.getSignedBy() + signature.getFileExtension());
                    fileList.add(file);
                }
                break;
        }
        List<DownloadableFile> downloadableFile = new ArrayList<>();
        for (File file : fileList) {
            downloadableFile.add(toDownloadableFile(workRecordPK, file, fileType));
        }

        return downloadableFile;
    }

    @Override
    public List<DownloadableFile> getFiles(List<String> workRecordPKs) {
        List<DownloadableFile> downloadableFiles = new ArrayList<>();
        // A null or empty key list returns an empty list without touching the repository.
        if (workRecordPKs == null || workRecordPKs.size() == 0)
            return downloadableFiles;
        // Output is grouped by record, then by type. With keys A and B the order is A photos, A
        // files, A signatures, then the same three for B.
        for (String workRecordPK : workRecordPKs) {
            for (FileType fileType : FileType.values()) {
                downloadableFiles.addAll(loadFilesOfType(workRecordPK, fileType));
            }
        }
        return downloadableFiles;
    }

    @Override
    public DownloadableFile toDownloadableFile(String workRecordPK, File file, FileType type) {
        DownloadableFile downloadableFile = new DownloadableFile();
        downloadableFile.setFileId(file.getId());
        downloadableFile.setSourceUri(file.getUri());

        // Photo and signature paths receive the record key, file id and name. The FILE path
        // receives only the record key and name.
        switch (type) {
            case PHOTO:
                downloadableFile.setTargetFile(fileStorage.getPhotoFile(
                        workRecordPK,
                        file.getId(),
                        file.getNameWithExtension()).getAbsolutePath());
                break;
            case FILE:
                downloadableFile.setTargetFile(fileStorage.getFileInFilesDir(
                        workRecordPK,
                        file.getNameWithExtension()).getAbsolutePath());
                break;
            case SIGNATURE:
                downloadableFile.setTargetFile(fileStorage.getSignatureFile(
                        workRecordPK,
                        file.getId(),
                        file.getNameWithExtension()).getAbsolutePath());
                break;
        }
        return downloadableFile;
    }

    @Override
    public void deleteFiles(List<String> keepFiles) {
        // The controller passes work record keys here as the entries to keep.
        fileStorage.deleteCacheExcept(keepFiles);
    }
}
