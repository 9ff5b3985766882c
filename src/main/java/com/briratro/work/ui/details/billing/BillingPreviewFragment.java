/*
 * Shows the invoice preview as a two-column grid of rows driven by a DetailsContract presenter.
 * setupList installs the grid, attaches the presenter and passes it the job fields. The
 * presenter's rows come back through showItems, and single rows through showItem. The ScheduleView
 * callbacks open note editors or date pickers, and their results go back to the presenter together
 * with the row position. InvoicePreviewFragment fills the fields from arguments and calls
 * setupList once recyclerView is found.
 */
package com.briratro.work.ui.details.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;

import app.base.ui.ForwardingFragment;
import app.base.ui.ValueProvider;
import app.di4.BillingComponent;
import listener.SelectionListener;
import app.jobstatus.PartItem;
import app.work2.DetailsContract;
import app.invoice.details.ScheduleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillingPreviewFragment extends ForwardingFragment implements ScheduleView {

    RecyclerView recyclerView;

    WorkInfo workInfo;
    ArrayList<PartItem> partViewModels;
    String jobCode;
    String accountType;

    String completionNotes;

    String clientName;

    DetailsContract presenter;

    private InvoiceItemsAdapter adapter;
    /**
     * Two grid columns. InvoiceItemsAdapter.getSpanSizeFor returns 1 for half-width rows and 2 for
     * full-width rows against this count.
     */
    private final int spanCount = 2;

    public BillingPreviewFragment() {
        // The presenter is injected in the constructor, so it is already set when a subclass calls
        // setupList.
        BillingComponent.BillingComponentHolder.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    public void setupList() {
        // recyclerView must already be bound; InvoicePreviewFragment sets it just before calling
        // here.
        GridLayoutManager lLayout = new GridLayoutManager(getContext(), spanCount);
        lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // adapter is created later in showItems, so span sizes are only asked for once
                // rows exist.
                return adapter.getSpanSizeFor(position);
            }
        });
        recyclerView.setLayoutManager(lLayout);
        // attach must come before loadDetails, so the presenter holds this view and the job when
        // details are loaded.
        presenter.attach(getContext(), this, workInfo);
        presenter.loadDetails(clientName, accountType, jobCode, completionNotes, partViewModels);
    }

    @Override
    public void showError(int itemPosition, String note) {
        // Opens the invoice notes editor with request 898. The position comes back in the result
        // so the edited row can be updated.
        DetailsBillingInvoiceNotesEditActivity_
                .intentBuilder(this)
                .workInfo(workInfo)
                // A job without invoice notes yet has none; the editor starts from empty text.
                .initialText(note != null ? note : "")
                .position(itemPosition)
                .title(getString(R.string.details_billing_invoice_notes))
                .startForResult(898);
    }

    @Override
    public void showMessage(int itemPosition) {
        // Opens the completion notes editor with request 897, starting from the completion notes
        // last kept in this fragment.
        DetailsBillingNotesEditActivity_
                .intentBuilder(this)
                .workInfo(workInfo)
                .initialText(completionNotes)
                .position(itemPosition)
                .title(getString(R.string.details_billing_invoice_completion_notes))
                .startForResult(897);
    }

    @Override
    public void setStartDate(int position, Date date) {
        // Both date callbacks share one picker; the lambda carries the row position to the
        // matching setter.
        showDatePicker(date, (date1) -> saveFirstDate(position, date1));
    }

    @Override
    public void setEndDate(int position, Date date) {
        showDatePicker(date, (date1) -> saveSecondDate(position, date1));
    }

    @Override
    public void showItems(List<ValueProvider> providers) {
        // Builds a fresh adapter for each full list, wrapping the presenter's list as given.
        // showItem then edits rows in place.
        adapter = new InvoiceItemsAdapter(getContext(), providers);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showItem(ValueProvider item, int position) {
        adapter.replaceItem(item, position);
    }

    // 897: completion notes edited, 898: invoice notes edited
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 897) {
                // The extras use the keys that NoteEditActivity sets; position falls back to -1
                // when absent.
                String newText = data.getStringExtra("new_text");
                int position = data.getIntExtra("position", -1);
                // Kept locally so the next completion-notes edit opens with this text. Invoice
                // notes below are only forwarded.
                this.completionNotes = newText;
                presenter.setCompletionNotes(completionNotes, position);
            } else if (requestCode == 898) {
                String newText = data.getStringExtra("new_text");
                int position = data.getIntExtra("position", -1);
                presenter.setNotes(newText, position);
            }
        }
    }

    private void saveFirstDate(int position, Date date) {
        presenter.setInvoiceDate(date, position);
    }

    private void saveSecondDate(int position, Date date) {
        presenter.setInvoiceDueDate(date, position);
    }

    private void showDatePicker(Date date, SelectionListener<Date> listener) {
        // A null date opens the picker on today.
        final Date finalDate = date != null ? date : new Date();

        Calendar cal = Calendar.getInstance();
        cal.setTime(finalDate);

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month passes through
        // unchanged.
        DatePickerDialog startDateDialog = new DatePickerDialog(
                getContext(),
                R.style.date_time_picker_dialog_style,
                ((view1, year2, monthOfYear, dayOfMonth) -> onDatePicked(listener, view1, year2, monthOfYear, dayOfMonth)),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        startDateDialog.show();
    }

    private void onDatePicked(SelectionListener<Date> listener, DatePicker view, int year, int month, int dayOfMonth) {
        setPickedDate(listener, year, month, dayOfMonth);
    }

    private void setPickedDate(SelectionListener<Date> listener, int year, int monthOfYear, int dayOfMonth) {
        // A new Calendar starts at the current moment, so only year, month and day come from the
        // picker. The time of day stays the clock time at the moment of picking.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        listener.onSelected(cal.getTime());
    }
}
