/*
 * Builds the rows of an invoice details screen and reacts to edits of single rows. attach must be
 * called first, because row labels come from the Context and every result goes to the ScheduleView
 * using workInfo's key. loadDetails asks the repository for stored dates and notes, then shows a
 * header, the labeled entries and the passed part items. Each date or notes setter rebuilds one
 * row, shows it at its position, stores the value and then calls a further repository action.
 */
package app.work2;

import android.content.Context;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import app.base.ui.ValueProvider;
import app.billing.TypeOneItemFactory;
import app.billing.ScheduleEntry;
import app.billing.ScheduleEntryBuilder;
import app.billing.TypeTwoItemFactory;
import app.invoice.details.ScheduleView;
import app.jobstatus.PartItem;
import app.platform.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailsPresenter implements DetailsContract {

    private app.contracts.InvoiceContract repository;

    private WorkInfo workInfo;
    private Context context;
    private ScheduleView view;

    public DetailsPresenter(app.contracts.InvoiceContract repository) {
        this.repository = repository;
    }

    private void displayDetails(String accountType,
                                String jobCodeName,
                                String jobCodeLabel,
                                String notes,
                                ArrayList<PartItem> items,
                                String completionNotes,
                                Date completionDate,
                                Date nextVisitDate) {
        view.showItems(buildDetailItems(accountType, jobCodeName, jobCodeLabel, notes, completionNotes, completionDate, nextVisitDate, items));
    }

    private List<ValueProvider> buildDetailItems(String accountType,
                                                 String jobCodeName,
                                                 String jobCodeLabel,
                                                 String notes,
                                                 String completionNotes,
                                                 Date completionDate,
                                                 Date nextVisitDate,
                                                 ArrayList<PartItem> items
    ) {
        List<ValueProvider> result = new ArrayList<>();

        // The first argument becomes the header and the next two become the account-type and
        // job-code rows. nextVisitDate fills the invoice-date row, completionDate the due-date
        // row, the caller's notes the completion-notes row and the repository's completionNotes
        // the notes row. The invoice-items header and then the part items follow.
        addTitle(accountType, result);
        addAccountType(jobCodeName, result);
        addJobCode(jobCodeLabel, result);
        addDate(nextVisitDate, result);
        addDueDate(completionDate, result);
        addCompletionNotes(notes, result);
        addNotes(completionNotes, result);
        addInvoiceItems(result);
        result.addAll(items);
        return result;
    }

    private void addAccountType(String jobCode, List<ValueProvider> result) {
        result.add(ScheduleEntryBuilder.createEntry(
                getResourceString(R.string.details_account_type), jobCode, 0, 1));
    }

    private void addInvoiceItems(List<ValueProvider> result) {
        result.add(TypeOneItemFactory.create(getResourceString(R.string.details_billing_invoice_items)));
    }

    private void addJobCode(String jobCode, List<ValueProvider> result) {
        result.add(ScheduleEntryBuilder.createEntry(
                getResourceString(R.string.details_code_job), jobCode, 0, 1));
    }

    private ScheduleEntry completionNotesField(String notes) {
        return ScheduleEntryBuilder.createEntryWithListener(
                getResourceString(R.string.details_billing_invoice_completion_notes),
                notes,
                0,
                2,
                this::updateCompletionNotes);
    }

    private ScheduleEntry dueDateField(Date completionDate) {
        // The listener captures the date the row was built with, so a tap passes that date, not a
        // later one, to setEndDate.
        return ScheduleEntryBuilder.createEntryWithListener(
                getResourceString(R.string.details_billing_invoice_due_date),
                DateUtils.formatDate(completionDate),
                R.drawable.com_ico_calendar,
                1,
                position -> onDueDateSelected(completionDate, position));
    }

    private ScheduleEntry dateField(Date nextVisitDate) {
        // The listener captures the date the row was built with and passes it with the position to
        // setStartDate.
        return ScheduleEntryBuilder.createEntryWithListener(
                getResourceString(R.string.details_billing_invoice_date),
                DateUtils.formatDate(nextVisitDate),
                R.drawable.com_ico_calendar,
                1,
                position -> onDateSelected(nextVisitDate, position));
    }

    private ScheduleEntry notesField(String completionNotes) {
        // The listener captures the notes the row was built with and passes them with the position
        // to showError.
        return ScheduleEntryBuilder.createEntryWithListener(
                getResourceString(R.string.details_billing_invoice_notes),
                completionNotes,
                0,
                2,
                position -> onNotesChanged(completionNotes, position));
    }

    @Override
    public void setCompletionNotes(String notes, int position) {
        // Only the view is updated here; nothing is stored in the repository.
        ScheduleEntry detailItem = completionNotesField(notes);
        view.showItem(detailItem, position);
    }

    @Override
    public void attach(Context context, ScheduleView view, WorkInfo workInfo) {
        this.context = context;
        this.view = view;
        this.workInfo = workInfo;
    }

    @Override
    public void setInvoiceDate(Date completionDate, int position) {
        // The row is replaced first. The date is then stored under the work key through
        // setDueDate, and printInvoice runs afterwards.
        ScheduleEntry detailItem = dateField(completionDate);
        view.showItem(detailItem, position);
        repository.setDueDate(workInfo.getWorkPk(), completionDate);
        repository.printInvoice(workInfo);
    }

    @Override
    public void setNotes(String notes, int position) {
        // After the row is replaced, the notes are stored through setNumber and cancelInvoice
        // runs.
        ScheduleEntry detailItem = notesField(notes);
        view.showItem(detailItem, position);
        repository.setNumber(workInfo.getWorkPk(), notes);
        repository.cancelInvoice(workInfo);
    }

    @Override
    public void setInvoiceDueDate(Date completionDate, int position) {
        // After the row is replaced, the date is stored through setInvoiceDate and sendInvoice
        // runs.
        ScheduleEntry detailItem = dueDateField(completionDate);
        view.showItem(detailItem, position);
        repository.setInvoiceDate(workInfo.getWorkPk(), completionDate);
        repository.sendInvoice(workInfo);
    }

    private String getResourceString(int resourceId) {
        // This needs the context from attach; called before attach, it throws
        // NullPointerException.
        return context.getString(resourceId);
    }

    private void onDueDateSelected(Date currentDate, int position) {
        updateDueDate(position, currentDate);
    }

    private void onDateSelected(Date nextVisitDate, int position) {
        updateDate(position, nextVisitDate);
    }

    private void onNotesChanged(String originalNotes, int position) {
        updateNotes(position, originalNotes);
    }

    private void addCompletionNotes(String completionNotes, List<ValueProvider> result) {
        result.add(completionNotesField(completionNotes));
    }

    private void addDueDate(Date completionDate, List<ValueProvider> result) {
        result.add(dueDateField(completionDate));
    }

    private void addDate(Date nextVisitDate, List<ValueProvider> result) {
        result.add(dateField(nextVisitDate));
    }

    private void addNotes(String notes, List<ValueProvider> result) {
        result.add(notesField(notes));
    }

    private void addTitle(String accountType, List<ValueProvider> result) {
        result.add(TypeTwoItemFactory.create(accountType));
    }

    /**
     * These package-private hooks are what the row listeners reach, and each forwards the row
     * position to the view.
     */
    void updateCompletionNotes(int position) {
        view.showMessage(position);
    }

    void updateDueDate(int position, Date date) {
        view.setEndDate(position, date);
    }

    void updateDate(int position, Date nextVisitDate) {
        view.setStartDate(position, nextVisitDate);
    }

    void updateNotes(int position, String originalNotes) {
        view.showError(position, originalNotes);
    }

    @Override
    public void loadDetails(String accountType, String jobCodeName, String jobCodeLabel, String notes, ArrayList<PartItem> items) {
        // Nothing is shown until the repository calls back. The lambda captures the caller's
        // arguments and adds the three loaded values before building the list.
        repository.loadDates(workInfo.getWorkPk(),
                (completionNotes, completionDate, nextVisitDate) ->
                        displayDetails(accountType, jobCodeName, jobCodeLabel, notes, items, completionNotes, completionDate,
                                nextVisitDate));


    }
}
