/*
 * Declares the actions the invoice screen's presenter handles, from binding a DetailsView with its
 * WorkInfo to saving, discarding, refreshing and submitting.
 */
package app.work2;

import android.content.Context;

import app.invoice.details.DetailsView;

import com.briratro.work.data.model.WorkInfo;

public interface InvoiceContract {

    void save();

    void discard();

    void reset();

    void setTitle(Context context, String number);

    void onTextChanged(String note);

    void showEmptyState();

    void onResume();

    void onSubmit();

    void refresh();

    void bind(DetailsView view, WorkInfo info);
}
