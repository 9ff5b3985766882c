/*
 * Callbacks a details screen implements: progress, empty and downloading states, note and address
 * display, submit enabling, a confirm dialog, back-stack and close actions, and invoice errors.
 */
package app.invoice.details;

public interface DetailsView {

    void closeScreen();

    void showNextLabel();

    void setTitle(String id);

    void showDetails(String details, boolean isVatRegistered, boolean showClientSensitiveInfo);

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void hideNoteView();

    void onSubmitEnabled();

    void onSubmitDisabled();

    void showConfirmDialog();

    void showNote(String note);

    void showDownloadingState();

    void clearBackStack();

    void onSendFragmentNext();

    void refreshSendInvoice();

    void showAddress(String address, String city, String zipcode);

    void onInvoiceError();
}
