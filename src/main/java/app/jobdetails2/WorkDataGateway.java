package app.jobdetails2;

import android.content.Context;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.JobDetailsRecord;

import java.io.File;
import java.util.List;

import app.analytics.EventListener;
import app.callback2.ResultCallback;
import app.contracts.AttachmentContract;
import app.contracts.InvoiceContract;
import app.contracts.JobDetailsContract;
import app.contracts.JobDetailsSyncContract;
import app.contracts.PhotoStorageContract;
import app.contracts.WorkDataContract;
import app.error.ErrorCategory;
import app.files.FileRepository;
import app.jobstatus.FileAttachment;
import app.jobstatus.FileItem;
import events.EventBus;
import fe.Subscriber;
import fe.m_2;
import invoice.InvoiceTaskSubmitter;
import rxutils.SubscriptionUtils;
import work.api.WorkService;

/**
 * Data of the send-invoice screen: the job's photos and documents to attach, the e-mail body
 * filled from the invoice template, the invoice preview, and the e-mail stored and queued for
 * sending.
 */
public class WorkDataGateway implements WorkDataContract {

    private final AttachmentContract photos;
    private final PhotoStorageContract documents;
    private final JobDetailsSyncContract templates;
    private final JobDetailsContract jobDetails;
    private final InvoiceContract invoices;
    private final WorkService workService;
    private final FileRepository fileRepository;
    private final EventBus eventBus;
    private final InvoiceTaskSubmitter taskSubmitter;
    private final EventListener analytics;

    private m_2 previewSubscription;

    public WorkDataGateway(AttachmentContract photos, PhotoStorageContract documents,
                           JobDetailsSyncContract templates, JobDetailsContract jobDetails,
                           InvoiceContract invoices, WorkService workService,
                           FileRepository fileRepository, EventBus eventBus,
                           InvoiceTaskSubmitter taskSubmitter, EventListener analytics) {
        this.photos = photos;
        this.documents = documents;
        this.templates = templates;
        this.jobDetails = jobDetails;
        this.invoices = invoices;
        this.workService = workService;
        this.fileRepository = fileRepository;
        this.eventBus = eventBus;
        this.taskSubmitter = taskSubmitter;
        this.analytics = analytics;
    }

    /**
     * Stops the preview download and releases what the photo and document loads hold.
     */
    @Override
    public void clearWorkData() {
        if (SubscriptionUtils.isSubscribed(previewSubscription)) {
            previewSubscription.b();
        }
        photos.clear();
        documents.clearPhotos();
    }

    @Override
    public void loadWorkParts(Context context, WorkInfo work, ResultCallback<List<FileAttachment>> callback) {
        photos.loadPhotos(context, work.getWorkPk(), callback);
    }

    @Override
    public void loadWorkImages(Context context, WorkInfo work, ResultCallback<List<FileItem>> callback) {
        documents.loadPhotos(context, work.getWorkPk(), callback);
    }

    /**
     * Reads the stored invoice e-mail template and fills its placeholders from the job's details.
     */
    @Override
    public void loadWorkSignature(final Context context, WorkInfo work, final ResultCallback<String> callback) {
        final JobDetailsRecord record = jobDetails.getJobDetails(work.getWorkPk());
        if (record == null) {
            callback.onFailure("Job details not found", ErrorCategory.GENERIC_ERROR);
            return;
        }
        templates.fetchJobDetails(new ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String template) {
                templates.uploadJobDetails(context, record, template, callback);
            }

            @Override
            public void onFailure(String tag, ErrorCategory error) {
                callback.onFailure(tag, error);
            }
        });
    }

    /**
     * Downloads the invoice preview of the job into its files folder. A download still running is
     * stopped first.
     */
    @Override
    public void loadWorkFile(final WorkInfo work, final ResultCallback<File> callback) {
        JobDetailsRecord record = jobDetails.getJobDetails(work.getWorkPk());
        if (record == null) {
            callback.onFailure("Job details not found", ErrorCategory.GENERIC_ERROR);
            return;
        }
        if (SubscriptionUtils.isSubscribed(previewSubscription)) {
            previewSubscription.b();
        }
        final File target = fileRepository.getFileInFilesDir(work.getWorkPk(), fileRepository.getInvoiceFileName(work));
        previewSubscription = workService.downloadWorkReport(record.getId())
                .n(response -> fileRepository.saveSourceAsync(target, response.body().source()))
                .w(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(ErrorCategory.describe(e, "Invoice preview"), ErrorCategory.fromThrowable(e));
                    }

                    @Override
                    public void onNext(File file) {
                        callback.onSuccess("Invoice preview", file);
                    }
                });
    }

    /**
     * Stores the e-mail of the invoice: body, recipients and the ids of the documents and photos
     * to attach.
     */
    @Override
    public void saveWorkUpdates(String tag, String reason, List<String> files, List<Long> selectedItems, List<Long> selectedAttachments) {
        invoices.saveInvoice(tag, reason, files, selectedItems, selectedAttachments);
    }

    /**
     * Queues the sending of the job's stored invoice e-mail.
     */
    @Override
    public void deleteWork(String tag) {
        taskSubmitter.submit(tag);
    }

    // The screen reports these steps with its WorkInfo; nothing is stored or sent for them here.

    @Override
    public void archiveWork(WorkInfo work) {
    }

    @Override
    public void startWork(WorkInfo work) {
    }

    @Override
    public void finishWork(WorkInfo work) {
    }

    @Override
    public void pauseWork(WorkInfo work) {
    }

    @Override
    public void cancelWork(WorkInfo work) {
    }
}
