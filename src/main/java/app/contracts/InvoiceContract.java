/*
 * Declares invoice actions on a WorkInfo plus tag-keyed reads and writes. Asynchronous answers
 * come through the three nested single-method listeners rather than ResultCallback.
 * hasPendingUpdate and getUpdateRecord answer synchronously using InvoiceUpdatesRecord.
 */
package app.contracts;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;

import java.util.Date;
import java.util.List;

public interface InvoiceContract {

    void markPaid(WorkInfo work);

    void setDueDate(String id, Date date);

    boolean hasPendingUpdate(InvoiceUpdatesRecord record);

    void syncProgress(String tag, ProgressListener listener);

    void cancelInvoice(WorkInfo work);

    void loadDates(String tag, DateRangeListener listener);

    void setInvoiceDate(String tag, Date date);

    void loadLines(String tag, TripleStringListener listener);

    InvoiceUpdatesRecord getUpdateRecord(String tag);

    void sendInvoice(WorkInfo work);

    void saveInvoice(String tag, String message, List<String> list, List<Long> longList, List<Long> longList1);

    void archiveInvoice(WorkInfo work);

    void setNumber(String tag, String number);

    void printInvoice(WorkInfo work);

    /**
     * The tag is passed back with each report, so one listener can tell concurrent syncs apart;
     * current and total are long counts.
     */
    interface ProgressListener {
        void onProgress(String tag, long current, long total);
    }

    /**
     * Both bounds come in one call together with the tag they belong to.
     */
    interface DateRangeListener {
        void onDateRange(String tag, Date start, Date end);
    }

    interface TripleStringListener {
        void onStrings(String first, String second, String third);
    }


}
