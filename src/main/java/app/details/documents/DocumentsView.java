/*
 * Operations the documents screen offers: replacing or refreshing list rows, opening a file,
 * toggling progress, requesting permission, and showing errors.
 */
package app.details.documents;

import java.util.List;

import app.jobstatus.FileItem;

import errors.ErrorListener;

public interface DocumentsView extends ErrorListener {

    void openFile(String uri);

    void refreshItem(int position);

    void showDocuments(List<FileItem> filetems);

    void showProgress(boolean show);

    void requestPermission();

    void showError();

    void showConnectionError();
}
