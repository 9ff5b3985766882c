/*
 * Confirmation dialog showing a payment's amount paid, amount due and the current date, with
 * Confirm and Cancel buttons. Callers set the model and callback through setReviewModel and
 * setPaymentCallback before the dialog is shown. onCreateDialog inflates and binds the views, then
 * fills them from the model. Confirm calls the FinishListener and then dismisses; Cancel only
 * dismisses.
 */
package payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.briratro.mobile.work.R;

import java.util.Date;

import app.platform.DateUtils;
import app.ui.callbacks.FinishListener;

import paymentconfirmation.PaymentConfirmationViewModel;

public class PaymentReviewDialog extends DialogFragment {

    private TextView amountView;
    private TextView amountDueView;
    private TextView dateView;

    private PaymentConfirmationViewModel reviewModel;

    private FinishListener paymentCallback;

    private void bindReview(PaymentConfirmationViewModel viewModel) {

        amountView.setText(viewModel.getAmountPaid());
        amountDueView.setText(viewModel.getAmountDue());

        // The date is taken when the dialog is built, not from the model.
        final Date date = new Date();
        final String dateStr = getString(R.string.details_payment_confirmation_date, DateUtils.formatDate(date));
        dateView.setText(dateStr);
    }

    /**
     * Inflated with a null parent because the AlertDialog hosts the view; bindViews must run here
     * so bindReview finds the TextViews.
     */
    private View createReviewView() {

        final Activity activity = getActivity();
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.details_payment_review_dialog, null);

        bindViews(view);

        return view;
    }

    private void bindViews(View view) {

        amountView = (TextView) view.findViewById(R.id.details_payment_review_amount);
        amountDueView = (TextView) view.findViewById(R.id.details_payment_review_amount_due);
        dateView = (TextView) view.findViewById(R.id.details_payment_review_date);
    }

    /**
     * The FinishListener is notified before the dialog is dismissed.
     */
    private void onConfirmClicked(DialogInterface dialogInterface, int i) {

        paymentCallback.onFinished();
        dialogInterface.dismiss();
    }

    private static void onCancelClicked(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Activity activity = getActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThorDialog);
        final PaymentReviewDialog dialog = this;

        builder
                .setView(createReviewView())
                .setPositiveButton(R.string.confirm, (di, i) -> dialog.onConfirmClicked(di, i))
                .setNegativeButton(R.string.cancel, (di, i) -> onCancelClicked(di, i));

        // Runs after setView(createReviewView()), which assigned the TextViews this method writes
        // to.
        bindReview(reviewModel);

        return builder.create();
    }

    public void setPaymentCallback(FinishListener paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    public void setReviewModel(PaymentConfirmationViewModel reviewModel) {
        this.reviewModel = reviewModel;
    }
}
