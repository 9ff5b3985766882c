package payment;

import paymentconfirmation.DetailsViewModel;
import paymentconfirmation.PaymentConfirmationViewModel;

/**
 * Payment specific callbacks. To be implemented by the view
 * handling payment related actions.
 */

public interface PaymentViewCallbacks {

    void setLoading(boolean loading);

    //data callbacks
    void showPaymentTypes(DetailsViewModel detailsViewModel);

    void showReview(PaymentConfirmationViewModel paymentReviewViewModel);

    //dialog callbacks
    void showReviewDialog();

    void hideProgress();

    void showProgress();

    //finish callbacks
    void onPaymentDone();

    void onPaymentError();
}
