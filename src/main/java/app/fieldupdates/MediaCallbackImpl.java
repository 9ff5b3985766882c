package app.fieldupdates;

import android.graphics.Bitmap;
import android.net.Uri;

import app.analytics.EventListener;
import app.callback3.JobDetailsRecordCallback;
import app.callback3.MediaCallback;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.files.FileRepository;
import app.jobs.SignatureUpdateJob;
import app.sync.FileUpdateInfoMapper;
import app.work.repository.JobDetailsRepository;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.updates.JobDetailsSignatureUpdatesRecord;

import java.io.File;

import sync.Context2;
import wc.a_2;

/**
 * The signature save: the captured image is written to a temporary file and stored as a pending
 * signature update row (onImageSaved), then the job that uploads the last stored row of that work
 * is queued (onError, called by the signature screen right after the save).
 */
public class MediaCallbackImpl implements MediaCallback {

    private final a_2<JobDetailsSignatureUpdatesDao> signatureUpdatesDao;
    private final a_2<JobDetailsRepository> jobDetailsRepository;
    private final a_2<Context2> jobManager;
    private final FileRepository fileRepository;
    private final EventListener eventListener;
    private final FileUpdateInfoMapper fileUpdateInfoMapper;
    private JobDetailsSignatureUpdatesRecord lastUpdate;

    public MediaCallbackImpl(a_2<JobDetailsSignatureUpdatesDao> signatureUpdatesDao,
                             a_2<JobDetailsRepository> jobDetailsRepository, a_2<Context2> jobManager,
                             FileRepository fileRepository, EventListener eventListener,
                             FileUpdateInfoMapper fileUpdateInfoMapper) {
        this.signatureUpdatesDao = signatureUpdatesDao;
        this.jobDetailsRepository = jobDetailsRepository;
        this.jobManager = jobManager;
        this.fileRepository = fileRepository;
        this.eventListener = eventListener;
        this.fileUpdateInfoMapper = fileUpdateInfoMapper;
    }

    @Override
    public void onImageSaved(String workPk, Bitmap bitmap, String signedBy) {
        File file = fileRepository.getSignatureTempFile(workPk);
        fileRepository.saveBitmap(file, bitmap);
        JobDetailsSignatureUpdatesRecord record = new JobDetailsSignatureUpdatesRecord();
        record.setJobPk(workPk);
        record.setUri(Uri.fromFile(file).toString());
        record.setSignedBy(signedBy);
        record.refreshLastUpdate();
        // The row id is read after the save, which assigns it.
        signatureUpdatesDao.get().save(record);
        lastUpdate = record;
    }

    @Override
    public void onFileLoaded(String workPk, JobDetailsRecordCallback jobCallback) {
        jobCallback.onJobDetailsRecord(jobDetailsRepository.get().findByPk(workPk));
    }

    @Override
    public void onError(WorkInfo work) {
        if (lastUpdate != null && lastUpdate.getJobPk().equals(work.getWorkPk())) {
            jobManager.get().addJobInBackground(new SignatureUpdateJob(
                    fileUpdateInfoMapper.create(lastUpdate.getRowId(), work.getWorkPk())));
        }
    }
}
