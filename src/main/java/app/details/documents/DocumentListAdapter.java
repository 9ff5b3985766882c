/*
 * Binds FileItem entries to DocumentItemView rows: the name, an icon chosen from the MIME type of
 * the item's uri, the click handlers, and a state code. That state code decides which of the
 * download button, progress bar and cancel button are shown. Each bind first resets those three
 * views, because rows are reused, and then applies the state. Clicks go to the
 * DocumentActionListener set through setListener, together with the position the row was bound at.
 */
package app.details.documents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.ui.BaseListAdapter;
import app.base.ui.ItemViewHolder;
import app.jobstatus.FileItem;
import app.util2.AnimatorUtils;
import app.util2.CommonUtils;
import app.util2.DocumentIconMapper;

import java.util.List;

class DocumentListAdapter extends BaseListAdapter<FileItem, DocumentItemView> {
    /**
     * Read by createItemView; ContextDocumentAdapter sets it when it is constructed, before any
     * views are created.
     */
    Context context;
    private DocumentActionListener listener;

    private void bindItem(DocumentItemView view, FileItem item, int index, DocumentActionListener actionLister) {
        // The reset must come first. Otherwise a reused row could keep the progress bar or buttons
        // from the item it showed before.
        hideAll(view);
        view.nameText.setText(item.name);
        view.typeIcon.setImageResource(DocumentIconMapper.getIconResource(CommonUtils.getMimeType(item.uri)));
        bindActions(view, index, actionLister);
        // The state code is taken from item.position.
        bindStatus(view, item.position);
    }

    private void bindActions(DocumentItemView view, final int index, final DocumentActionListener actionListener) {
        // With no listener set, this bind attaches no click handlers.
        if (actionListener != null) {
            // The index is captured when the row is bound, so the rows must be rebound after the
            // items move for clicks to report the right position.
            view.row.setOnClickListener(v -> onOpenClick(actionListener, index, v));
            view.downloadButton.setOnClickListener(v -> onDownloadClick(actionListener, index, v));
            view.cancelButton.setOnClickListener(v -> onCancelClick(actionListener, index, v));
        }
    }

    private void hideProgressAndCancel(DocumentItemView view) {
        AnimatorUtils.fadeOut(view.progressBar);
        AnimatorUtils.fadeOut(view.cancelButton);
    }

    private void hideAll(DocumentItemView view) {
        resetView(view.progressBar);
        resetView(view.downloadButton);
        resetView(view.cancelButton);
    }

    private void resetView(View view) {
        view.setVisibility(View.GONE);
        // Alpha is set back to 1 so the view starts fully opaque, whatever alpha an earlier bind
        // left on it.
        view.setAlpha(1);
    }

    private void bindStatus(DocumentItemView view, int status) {
        // For example, state 2 fades out the download button and fades in the progress bar and
        // cancel button. State 1 makes only the download button visible, at once and with no fade.
        switch (status) {
            case 1:
                showDownloadButton(view);
                break;
            case 0:
                hideProgressAndCancel(view);
                hideDownloadButton(view);
                break;
            case 2:
                hideDownloadButton(view);
                showProgressAndCancel(view);
                break;
            // states 3 and 4 leave the views as they are
            case 3:
            case 4:
                break;
            // Any code other than 0 to 4 runs the same reset again, so all three views end up GONE
            // and opaque.
            default:
                hideAll(view);
                break;
        }
    }

    private void showProgressAndCancel(DocumentItemView view) {
        AnimatorUtils.fadeIn(view.progressBar);
        AnimatorUtils.fadeIn(view.cancelButton);
    }

    private void hideDownloadButton(DocumentItemView view) {
        AnimatorUtils.fadeOut(view.downloadButton);
    }

    private static void onOpenClick(DocumentActionListener listener, int adapterPosition, View view) {
        listener.onOpen(adapterPosition);
    }

    private static void onDownloadClick(DocumentActionListener listener, int adapterPosition, View view) {
        listener.onDownload(adapterPosition);
    }

    private static void onCancelClick(DocumentActionListener listener, int adapterPosition, View view) {
        listener.onCancel(adapterPosition);
    }

    private void showDownloadButton(DocumentItemView view) {
        view.downloadButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<DocumentItemView> holder, int position) {
        // The list position also serves as the index that click callbacks report.
        bindItem(holder.getItemView(), items.get(position), position, listener);
    }

    @Override
    protected DocumentItemView createItemView(ViewGroup viewGroup, int i) {
        // Needs context to be set already; the view-type argument i is ignored, so every row is
        // the same kind.
        return InflatedDocumentItemView.create(context);
    }

    void setListener(DocumentActionListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored as given, without copying. Callers call notifyDataSetChanged afterwards.
     */
    public void setItems(List<FileItem> input) {
        items = input;
    }
}
