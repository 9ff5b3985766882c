/*
 * Methods a presenter calls to update the send-invoice screen: showing or hiding sections, filling
 * photos, documents and recipients, showing errors and progress, and ending or leaving the flow;
 * SendInvoiceFragment implements all of them.
 */
package com.briratro.work.ui.details.billing;

import android.content.Intent;

import app.jobstatus.FileAttachment;
import app.jobstatus.FileItem;

import java.util.List;

public interface SendInvoiceView {

    void selectEmailAt(int position);

    void showNoPdfViewerError();

    void openHostScreen();

    void showDownloadOfflineError();

    void showDownloadError();

    void refreshEmails();

    void closeHost();

    void showInvalidEmailError();

    void requestWritePermission();

    void hideAttachDocs();

    void hideKeyboard();

    void showPhotos(List<FileAttachment> attachmentItems);

    void launchPdfChooser(Intent intent);

    void showDiscardChangesDialog();

    void toggleSelection(int position);

    void showEmailTemplateNotFound();

    void showAttachDocs();

    void showDocuments(List<FileItem> fileItems);

    void showProgress();

    void showPhotosTitle();

    void hidePhotosTitle();

    void showEmailTemplates(String emailCopy);

    void saveEmailDraft();

    void finishSending();

    void sendInvoiceEmail();

    void setEmailBody(String emailBody);

    void notifyHostClosed();

    void filterEmails(String newRecipient);

    void hideProgress();

    /**
     * Must be implemented by the activity hosting SendInvoiceFragment, which casts to it in
     * onAttach.
     */
    interface SendInvoiceHost {
        void onHostDone();
    }
}
