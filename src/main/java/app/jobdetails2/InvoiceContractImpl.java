package app.jobdetails2;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.BillingDetailsRecord;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord;
import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import java.util.Date;
import java.util.List;

import app.analytics.EventListener;
import app.contracts.InvoiceContract;
import app.data.updates.CompletionNotesUpdatesDao;
import app.data.updates.InvoiceUpdatesDao;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.work.repository.JobDetailsRepository;

/**
 * Local invoice edits of a job, kept as its InvoiceUpdatesRecord. Until the job has one, the
 * invoice dates and notes come from the job's billing details. Each setter stores the record at
 * once, so the calls that follow a setter with the WorkInfo have nothing left to store.
 */
public class InvoiceContractImpl implements InvoiceContract {

    private final JobDetailsRepository jobDetailsRepository;
    private final CompletionNotesUpdatesDao completionNotesUpdatesDao;
    private final InvoiceUpdatesDao invoiceUpdatesDao;
    private final JobDetailsPhotoUpdatesDao photoUpdatesDao;
    private final EventListener eventListener;

    public InvoiceContractImpl(JobDetailsRepository jobDetailsRepository,
                               CompletionNotesUpdatesDao completionNotesUpdatesDao,
                               InvoiceUpdatesDao invoiceUpdatesDao,
                               JobDetailsPhotoUpdatesDao photoUpdatesDao,
                               EventListener eventListener) {
        this.jobDetailsRepository = jobDetailsRepository;
        this.completionNotesUpdatesDao = completionNotesUpdatesDao;
        this.invoiceUpdatesDao = invoiceUpdatesDao;
        this.photoUpdatesDao = photoUpdatesDao;
        this.eventListener = eventListener;
    }

    @Override
    public void markPaid(WorkInfo work) {
        // Nothing left to store: the edits were stored by the setters.
    }

    /**
     * Stores the invoice date: callers pass the date of the invoice date row here.
     */
    @Override
    public void setDueDate(String id, Date date) {
        InvoiceUpdatesRecord record = editableRecord(id);
        record.setInvoiceDate(date);
        store(record);
    }

    /**
     * A record is pending until it has been sent or cancelled.
     */
    @Override
    public boolean hasPendingUpdate(InvoiceUpdatesRecord record) {
        return record != null
                && record.getUpdateSyncStatus() != UpdateSyncStatus.SYNCED
                && record.getUpdateSyncStatus() != UpdateSyncStatus.CANCELED;
    }

    /**
     * Reports the first e-mail recipient of the pending invoice, the job's document count and its
     * photo count (stored and waiting for upload).
     */
    @Override
    public void syncProgress(String tag, ProgressListener listener) {
        InvoiceUpdatesRecord record = getUpdateRecord(tag);
        List<String> recipients = record != null ? record.getEmailRecipients() : null;
        String recipient = recipients != null && !recipients.isEmpty() ? recipients.get(0) : null;
        long photoCount = jobDetailsRepository.countPhotos(tag) + photoUpdatesDao.countForJob(tag);
        listener.onProgress(recipient, jobDetailsRepository.countFiles(tag), photoCount);
    }

    @Override
    public void cancelInvoice(WorkInfo work) {
        // Nothing left to store: setNumber stored the notes.
    }

    /**
     * Reports the invoice notes, the due date and the invoice date, in that order.
     */
    @Override
    public void loadDates(String tag, DateRangeListener listener) {
        InvoiceUpdatesRecord record = editableRecord(tag);
        listener.onDateRange(record.getInvoiceNotes(), record.getDueDate(), record.getInvoiceDate());
    }

    /**
     * Stores the due date: callers pass the date of the due date row here.
     */
    @Override
    public void setInvoiceDate(String tag, Date date) {
        InvoiceUpdatesRecord record = editableRecord(tag);
        record.setDueDate(date);
        store(record);
    }

    /**
     * Reports the completion notes (the latest unsent edit, else the job's), the client's account
     * type and the client name. Nothing is reported for a job that is not stored.
     */
    @Override
    public void loadLines(String tag, TripleStringListener listener) {
        JobDetailsRecord details = jobDetailsRepository.findRecord(tag);
        if (details == null) {
            return;
        }
        String completionNotes = details.getCompletionNotes();
        CompletionNotesUpdatesRecord latest = null;
        for (CompletionNotesUpdatesRecord update : completionNotesUpdatesDao.getAllForJob(tag)) {
            if (update.getUpdateSyncStatus() == UpdateSyncStatus.SYNCED) {
                continue;
            }
            if (latest == null || update.getLastUpdate() > latest.getLastUpdate()) {
                latest = update;
            }
        }
        if (latest != null) {
            completionNotes = latest.getCompletionNotes();
        }
        listener.onStrings(completionNotes, details.getClientAccountType(), details.getClientName());
    }

    @Override
    public InvoiceUpdatesRecord getUpdateRecord(String tag) {
        return invoiceUpdatesDao.getByNumber(tag);
    }

    @Override
    public void sendInvoice(WorkInfo work) {
        // Nothing left to store: setInvoiceDate stored the date.
    }

    /**
     * Stores the e-mail of the invoice: body, recipients, and the ids of the documents and photos
     * to attach.
     */
    @Override
    public void saveInvoice(String tag, String message, List<String> list, List<Long> longList, List<Long> longList1) {
        InvoiceUpdatesRecord record = editableRecord(tag);
        record.setEmailBody(message);
        record.setEmailRecipients(list);
        record.setDocumentIds(longList);
        record.setPhotoIds(longList1);
        store(record);
    }

    @Override
    public void archiveInvoice(WorkInfo work) {
        // Nothing left to store: the edits were stored by the setters.
    }

    /**
     * Stores the invoice notes.
     */
    @Override
    public void setNumber(String tag, String number) {
        InvoiceUpdatesRecord record = editableRecord(tag);
        record.setInvoiceNotes(number);
        store(record);
    }

    @Override
    public void printInvoice(WorkInfo work) {
        // Nothing left to store: setDueDate stored the date.
    }

    /**
     * The job's pending record, or a new one holding the dates and description of the job's
     * billing details.
     */
    private InvoiceUpdatesRecord editableRecord(String jobPk) {
        InvoiceUpdatesRecord record = getUpdateRecord(jobPk);
        if (hasPendingUpdate(record)) {
            return record;
        }
        record = new InvoiceUpdatesRecord();
        record.setJobPk(jobPk);
        JobDetailsRecord details = jobDetailsRepository.findRecord(jobPk);
        BillingDetailsRecord billing = details != null ? details.getBillingDetails() : null;
        if (billing != null) {
            record.setInvoiceDate(billing.getInvoiceDate());
            record.setDueDate(billing.getDueDate());
            record.setInvoiceNotes(billing.getInvoiceDescription());
        }
        return record;
    }

    private void store(InvoiceUpdatesRecord record) {
        record.setUpdateSyncStatus(UpdateSyncStatus.NOT_SYNCED);
        invoiceUpdatesDao.insert(record);
    }
}
