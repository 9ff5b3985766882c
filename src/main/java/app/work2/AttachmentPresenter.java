/*
 * Presents the send-invoice screen. It restores the email address and the attachment flags from a
 * Bundle, loads photos, documents and the note through WorkDataContract callbacks, tracks the
 * user's selections, and validates recipients before saving. onCreateView must run first, because
 * it binds the view and workInfo that nearly every other method uses. Each selection list stays
 * null until its matching load succeeds. The loaded email address and note are kept so that
 * removePhotos can decide whether closing needs a discard prompt, and setAvailable checks the
 * SyncManager connection state before any download.
 */
package app.work2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.details.billing.SendInvoiceView;

import app.callback2.ResultCallback;
import app.contracts.WorkDataContract;
import app.error.ErrorCategory;
import app.files.FileUris;
import app.jobstatus.FileAttachment;
import app.jobstatus.FileItem;
import app.jobsync.SyncManager;
import app.placeholder.SignaturePlaceholder;
import app.platform.IntentFactory;
import app.ui.callbacks.BillingView;
import app.util2.CommonUtils;
import app.util2.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachmentPresenter implements BillingView {

    SendInvoiceView view;
    private WorkInfo workInfo;
    private final WorkDataContract workController;
    private final SyncManager connectivity;

    // copies of the original data shown by the view,
    // used to tell whether the user has changed it
    String emailAddress;
    String noteText;
    /**
     * parseNote sets this when the loaded note contained a signature placeholder; formatNote then
     * appends the signature again before saving.
     */
    private boolean htmlEnabled = false;
    /**
     * itemsCallback creates this list empty when the photo load succeeds, and onResult adds to it,
     * so onResult requires a successful photo load first.
     */
    List<Long> selectedItemIds;
    List<Long> selectedRecipientIds;

    public AttachmentPresenter(WorkDataContract workController, SyncManager connectivity) {
        this.workController = workController;
        this.connectivity = connectivity;
    }

    /**
     * Binds the view and restores the state passed in the bundle.
     *
     * @param context View Context.
     * @param view    View associated with this Presenter.
     * @param data    Incoming data.
     */
    @Override
    public void onCreateView(Context context, SendInvoiceView view, Bundle data) {
        this.view = view;
        // The bundle must carry WORK_INFO_EXTRA; the email address falls back to an empty string.
        workInfo = data.getParcelable("WORK_INFO_EXTRA");
        emailAddress = data.getString("EMAIL_ADDRESS_EXTRA", "");
        view.showEmailTemplates(emailAddress);
        // Each flag either shows its section and starts the matching load, or hides the section; 0
        // selects photos and 1 selects documents.
        restoreAttachmentFlag(context, data, "HAS_PHOTOS_EXTRA", 0);
        restoreAttachmentFlag(context, data, "HAS_DOCUMENTS_EXTRA", 1);
        fetchNote(context, workInfo);
    }

    /**
     * On success the selection list is recreated empty, so earlier picks are dropped on a reload.
     * On failure only the section is hidden, and the list keeps its previous value.
     */
    ResultCallback<List<FileAttachment>> itemsCallback = new ResultCallback<List<FileAttachment>>() {
        @Override
        public void onSuccess(String tag, List<FileAttachment> items) {
            selectedItemIds = new ArrayList<>(items.size());
            view.showPhotos(items);
        }

        @Override
        public void onFailure(String tag, ErrorCategory error) {
            view.hidePhotosTitle();
        }
    };

    ResultCallback<List<FileItem>> recipientsCallback = new ResultCallback<List<FileItem>>() {
        @Override
        public void onSuccess(String tag, List<FileItem> items) {
            selectedRecipientIds = new ArrayList<>(items.size());
            view.showDocuments(items);
        }

        @Override
        public void onFailure(String tag, ErrorCategory error) {
            view.hideAttachDocs();
        }
    };

    // resType is 0 for photos and 1 for documents
    private void restoreAttachmentFlag(Context context, Bundle data, String key, int resType) {
        if (data.getBoolean(key, false)) {
            chooseAttachmentSource(context, resType);
        } else {
            updateAttachmentCount(resType);
        }
    }

    /**
     * hasSelectedItems and hasSelectedRecipients treat a list that was never created the same as
     * an empty one.
     */
    private boolean hasSelectedItems() {
        return selectedItemIds != null && !selectedItemIds.isEmpty();
    }

    private boolean hasSelectedRecipients() {
        return selectedRecipientIds != null && !selectedRecipientIds.isEmpty();
    }

    /**
     * Any resType other than 0 is handled as documents.
     */
    private void chooseAttachmentSource(Context context, int resType) {
        if (resType == 0) {
            this.view.showPhotosTitle();
            loadItems(context);
        } else {
            this.view.showAttachDocs();
            loadRecipients(context);
        }
    }

    private void updateAttachmentCount(int resType) {
        if (resType == 0) {
            view.hidePhotosTitle();
        } else {
            view.hideAttachDocs();
        }
    }

    @Override
    public void onPhotosSelected(List<String> selectedEmails) {
        // A null or empty selection finishes sending. Two or more addresses open the host screen
        // directly, and a single address opens it only when that address is not empty.
        if (selectedEmails != null && !selectedEmails.isEmpty()) {
            if (selectedEmails.size() > 1) {
                view.openHostScreen();
            } else {
                handleSingleRecipient(selectedEmails);
            }
        } else {
            this.view.finishSending();
        }
    }

    private boolean hasValidRecipients(List<String> selectedEmails) {
        return selectedEmails != null && !selectedEmails.isEmpty() &&
                (selectedEmails.size() == 1 ? CommonUtils.isValidEmail(selectedEmails.get(0)) :
                        validateRecipients(selectedEmails));
    }

    private void handleSingleRecipient(List<String> selectedEmails) {
        if (StringUtils.isNotEmpty(selectedEmails.get(0))) {
            view.openHostScreen();
        } else {
            view.finishSending();
        }
    }

    private void submitIfValid(String note) {
        // Work is archived only when the sent note differs from the loaded noteText.
        if (isTextValid(note)) {
            workController.archiveWork(workInfo);
        }
    }

    private boolean isTextValid(String note) {
        // This reports a change from the loaded note rather than validity; noteText stays null
        // until fetchNote's callback runs.
        return StringUtils.isDifferent(noteText, note);
    }

    // an empty first entry is dropped; otherwise the first entry must be a valid address
    private boolean validateRecipients(List<String> selectedEmails) {
        String firstEmail = selectedEmails.get(0);
        if (StringUtils.isEmpty(firstEmail)) {
            // This removes the entry from the caller's list, so addPhotos later saves the
            // shortened list.
            selectedEmails.remove(0);
            return true;
        } else {
            return CommonUtils.isValidEmail(firstEmail);
        }
    }

    /**
     * Adds the item to the selected documents or removes it from them.
     *
     * @param observable Whether the item is selected.
     * @param item       The item.
     */
    @Override
    public void showDialog(boolean observable, FileItem item) {
        // This requires selectedRecipientIds from a successful document load. Selecting an item
        // also calls startWork, while deselecting only removes the id.
        if (observable) {
            selectedRecipientIds.add(item.id);
            workController.startWork(workInfo);
        }
        else {
            selectedRecipientIds.remove(item.id);
        }
    }

    @Override
    public void onCancel() {
        view.notifyHostClosed();
        view.hideKeyboard();
    }

    /**
     * Toggles the item at the position and adds it to the selected photos or removes it from them.
     *
     * @param position   The index of the item.
     * @param observable Whether the item is selected.
     * @param selected   The item.
     */
    @Override
    public void onResult(int position, boolean observable, FileAttachment selected) {
        // The view toggles the row before the selection list is updated.
        view.toggleSelection(position);
        if(observable){
            selectedItemIds.add(selected.id);
            workController.finishWork(workInfo);
        }
        else {
            selectedItemIds.remove(selected.id);
        }
    }

    @Override
    public void showStatus(String name) {
        // A valid address filters the email list and opens the host screen; anything else shows an
        // error and hides the keyboard.
        if (CommonUtils.isValidEmail(name)) {
            view.filterEmails(name);
            view.openHostScreen();
        } else {
            view.showInvalidEmailError();
            view.hideKeyboard();
        }
    }

    @Override
    public void onLoading() {
        view.showNoPdfViewerError();
    }

    @Override
    public void onRetry() {
        view.finishSending();
    }

    @Override
    public void addPhotos(List<String> selectedEmails, String note) {
        if (hasValidRecipients(selectedEmails)) {
            // This local noteText shadows the field, so the field keeps the note as loaded. The
            // steps run in order: save the updates with the current selections, delete the work by
            // key, close the host, then consider archiving.
            String noteText = formatNote(note);
            String workPk = workInfo.getWorkPk();
            workController.saveWorkUpdates(
                    workPk,
                    noteText,
                    selectedEmails,
                    selectedItemIds,
                    selectedRecipientIds);
            workController.deleteWork(workPk);
            view.closeHost();
            submitIfValid(noteText);
        } else {
            // the user selected a data that isn't a valid email address -- abort
            view.showInvalidEmailError();
            view.refreshEmails();
            view.hideKeyboard();
        }
    }

    @Override
    public void removePhotos(List<String> selectedEmails, String note) {
        // ask before closing when the recipients, the note or the selections differ from what was loaded
        if (isSameEmail(selectedEmails) ||
                isTextValid(note) ||
                hasSelectedItems() ||
                hasSelectedRecipients()) {
            view.showDiscardChangesDialog();
        } else {
            view.notifyHostClosed();
        }
    }

    @Override
    public void setAvailable(Context context, boolean available) {
        // Being offline takes precedence over the permission flag: the error is shown and the work
        // is cancelled whatever the value of available. When online, an available value of false
        // requests write permission instead of downloading.
        if (connectivity.getConnectionState() == SyncManager.ConnectionState.ONLINE) {
            if (available) {
                view.showProgress();
                workController.loadWorkFile(workInfo, createFileCallback(context));
                workController.pauseWork(workInfo);
            } else {
                view.requestWritePermission();
            }
        } else {
            view.showDownloadOfflineError();
            workController.cancelWork(workInfo);
        }
    }

    /**
     * Both outcomes hide the progress that setAvailable showed; on success the captured context is
     * used to build the PDF intent.
     */
    private ResultCallback<File> createFileCallback(Context context) {
        return new ResultCallback<File>() {
            @Override
            public void onFailure(String tag, ErrorCategory error) {
                view.showDownloadError();
                view.hideProgress();
            }

            @Override
            public void onSuccess(String tag, File file) {
                view.launchPdfChooser(buildFileIntent(context, file));
                view.hideProgress();
            }
        };
    }

    Intent buildFileIntent(Context context, File file) {
        // The URI is built from the file and the authority held in a string resource, then wrapped
        // in a PDF intent.
        return IntentFactory.createPdfIntent(FileUris.getUri(context, context.getString(R.string.thor_file_provider_authority), file));
    }

    /**
     * This is true for a null or empty list, or when the first entry differs from the loaded
     * address, so an empty recipient list also triggers the discard prompt.
     */
    private boolean isSameEmail(List<String> selectedEmails) {
        return selectedEmails == null ||
                selectedEmails.isEmpty() ||
                StringUtils.isDifferent(emailAddress, selectedEmails.get(0));
    }

    @Override
    public void onHide() {
        workController.clearWorkData();
        connectivity.clear();
    }

    private String formatNote(String note) {
        return htmlEnabled ? SignaturePlaceholder.appendSignature(note) : note;
    }

    private void loadRecipients(Context context) {
        workController.loadWorkImages(context, workInfo, recipientsCallback);
    }

    private void loadItems(Context context) {
        workController.loadWorkParts(context, workInfo, itemsCallback);
    }


    private void fetchNote(Context context, WorkInfo workInfo) {
        workController.loadWorkSignature(context, workInfo, new ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String text) {
                // Carriage returns become newlines before the signature check, so "a\r\nb" becomes
                // "a\n\nb". On failure noteText is set to empty so that later comparisons have a
                // value.
                noteText = text.replaceAll("\\r", "\n");
                noteText = parseNote(noteText);
                view.setEmailBody(noteText);
            }

            @Override
            public void onFailure(String tag, ErrorCategory error) {
                view.showEmailTemplateNotFound();
                noteText = "";
            }
        });
    }

    private String parseNote(String text) {
        // parseNote records whether a signature was present before stripping it, and formatNote
        // relies on that flag.
        htmlEnabled = SignaturePlaceholder.hasSignature(text);
        return SignaturePlaceholder.removeSignature(text);
    }

    /**
     * Called to notify presenter of an item selection.
     *
     * @param position Position of the selected item.
     */
    @Override
    public void onSelected(int position) {
        view.selectEmailAt(position);
    }
}
