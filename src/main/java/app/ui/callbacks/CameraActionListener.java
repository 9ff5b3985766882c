/*
 * Declares callbacks for a documents screen: per-position selection and checking, tab switching,
 * showing a picker for a source type, and start, stop and reset signals.
 */
package app.ui.callbacks;

import android.content.Context;

import app.details.documents.DocumentsView;

public interface CameraActionListener
{
    void setSelected(int position, boolean selected);

    void setTabIndex(int index);

    void onReset();

    void showPicker(Context context, DocumentsView documentsView, String sourceType);

    void onStart();

    void setItemChecked(int position, boolean checked);

    void onStop();
}
