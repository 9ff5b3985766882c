/*
 * Declares the presenter for the invoice details screen. attach supplies the Context, ScheduleView
 * and WorkInfo, loadDetails builds the full list of rows, and the setters replace a single row at
 * a given position.
 */
package app.work2;

import android.content.Context;

import app.invoice.details.ScheduleView;
import app.jobstatus.PartItem;

import com.briratro.work.data.model.WorkInfo;

import java.util.ArrayList;
import java.util.Date;

public interface DetailsContract {

    void loadDetails(String title, String accountType, String jobCode, String completionNotes, ArrayList<PartItem> itemBeans);

    void setCompletionNotes(String notes, int position);

    void attach(Context context, ScheduleView view, WorkInfo workInfo);

    void setInvoiceDate(Date invoiceDate, int position);

    void setNotes(String notes, int position);

    void setInvoiceDueDate(Date dueDate, int position);
}
