package t8;

import app.jobstatus.SignatureItem;

import java.util.List;

/**
 * The signatures tab as SignatureListPresenter sees it.
 */
public interface SignaturesView {

    void showSignatures(List<SignatureItem> signatures);

    void setEmptyVisible(boolean visible);

    void disableEditing();

    void openSignatureCapture();

    void requestPermission();
}
