/*
 * Queues signature updates per job as JobDetailsSignatureUpdatesRecord rows and completes them
 * once a Signature comes back. attachSignature stores the file id, copies the image at the
 * record's URI to a per-job path from fileStorage, deletes the file at the URI, passes the
 * signature to the job-details repository and removes the row. save, delete and attachSignature
 * each pass changes a pair of job key and that job's freshly read list, which observeAllForJob
 * filters by job.
 */
package app.data.sync;

import android.webkit.MimeTypeMap;

import app.files.FileRepository;
import app.work.repository.JobDetailsRepository;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.util2.CommonUtils;
import app.util2.Logger2;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.record.updates.JobDetailsSignatureUpdatesRecord;
import com.briratro.work.data.record.updates.JobDetailsSignatureUpdatesRecord_Table;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import fe.f_2;

import te.b_2;

import wc.a_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public class SignatureUpdateStore implements JobDetailsSignatureUpdatesDao {
    private static final String TAG = "i";

    /**
     * The repository is reached through get() only at the moment a signature is attached, not at
     * construction.
     */
    private a_2<JobDetailsRepository> statusUpdatesProvider;
    private FileRepository fileStorage;

    private final b_2<Map.Entry<String, List<JobDetailsSignatureUpdatesRecord>>> changes = b_2.K();

    public SignatureUpdateStore(a_2<JobDetailsRepository> statusUpdatesProvider, FileRepository fileStorage) {
        this.statusUpdatesProvider = statusUpdatesProvider;
        this.fileStorage = fileStorage;
    }

    @Override
    public JobDetailsSignatureUpdatesRecord getById(int rowId) {
        return SQLite.c()
                 .d(JobDetailsSignatureUpdatesRecord.class)
                 .y(JobDetailsSignatureUpdatesRecord_Table.rowId.d(rowId))
                 .u();
    }

    @Override
    public List<JobDetailsSignatureUpdatesRecord> getAllForJob(String jobPk) {
        return SQLite.c()
                 .d(JobDetailsSignatureUpdatesRecord.class)
                 .y(JobDetailsSignatureUpdatesRecord_Table.jobPk.d(jobPk))
                 .A(JobDetailsSignatureUpdatesRecord_Table.lastUpdate, true)
                 .t();
    }

    @Override
    public f_2<List<JobDetailsSignatureUpdatesRecord>> observeAllForJob(String jobPk) {
        return changes.m(c -> c.getKey().contentEquals(jobPk))
                      .q(Map.Entry::getValue)
                      .a();
    }

    @Override
    public void attachSignature(JobDetailsSignatureUpdatesRecord record, Signature signature) {
        CommonUtils.requireAll(record, signature);

        // mark the update as synced and move the signature image out of its temporary location
        record.setFileId(signature.getId());
        record.setUpdateSyncStatus(UpdateSyncStatus.SYNCED);
        // The list is read here, before the file work, and again after the row is removed, so
        // observers get two lists per call.
        changes.g(new AbstractMap.SimpleEntry<>(record.getJobPk(), getAllForJob(record.getJobPk())));

        CommonUtils.requireAll(signature);

        File dataFile = new File(URI.create(record.getUri()).getPath());

        // Named after the signer plus the extension taken from the record's URI; a signer
        // "customer" and a URI ending in ".png" give "customer.png".
        String newSignatureFilename = signature.getSignedBy() + "." + MimeTypeMap.getFileExtensionFromUrl(record.getUri());
        File signatureImageFile = fileStorage.getSignatureFile(record.getJobPk(), signature.getId(), newSignatureFilename);

        // make sure all dirs are available
        signatureImageFile.getParentFile().mkdirs();

        // An IOException from the copy is caught and logged, so the steps after it still run.
        try {
            fileStorage.copyFile(dataFile, signatureImageFile);
        } catch (IOException e) {
            Logger2.exception(TAG, e);
        }
        dataFile.delete();

        statusUpdatesProvider.get().saveSignature(record.getJobPk(), signature);

        // The row is removed only after the signature has been handed to the repository.
        record.delete();
        changes.g(new AbstractMap.SimpleEntry<>(record.getJobPk(), getAllForJob(record.getJobPk())));
    }

    @Override
    public void delete(JobDetailsSignatureUpdatesRecord record) {
        record.delete();
        changes.g(new AbstractMap.SimpleEntry<>(record.getJobPk(), getAllForJob(record.getJobPk())));
    }

    /**
     * Writes first, then publishes the re-read list, so the list already reflects the change;
     * delete follows the same order.
     */
    @Override
    public void save(JobDetailsSignatureUpdatesRecord record) {
        record.save();
        changes.g(new AbstractMap.SimpleEntry<>(record.getJobPk(), getAllForJob(record.getJobPk())));
    }

}
