package app.invoice.details;

/**
 * Show and hide methods come in pairs, so each section can be toggled independently.
 */
public interface DetailsView {

    void closeScreen();

    void showContent();

    void setTitle(String id);

    void showDetails(String details, boolean isVatRegistered, boolean showClientSensitiveInfo);

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void hideEmptyState();

    void showActions();

    void hideActions();

    void showNoteSection();

    void showNote(String note);

    void hideNoteSection();

    void showAddressSection();

    void hideAddressSection();

    void showOfflineWarning();

    /**
     * The address is passed in three parts.
     */
    void showAddress(String address, String city, String zipcode);

    void hideOfflineWarning();
}
