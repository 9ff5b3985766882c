/*
 * Declares callbacks for an image picker: per-position updates and checked state, enabling, mode
 * and name changes, and open, click and close events. It also covers showing a selector for a work
 * item and attaching either one named file or a list of file URIs.
 */
package app.ui.callbacks;

import android.content.Context;
import android.net.Uri;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;
import contracts.DetailsPhotosView;

import java.util.List;

public interface ImagePickerView
{
    void updateItem(int position, WorkType work, boolean loaded);

    void onClick();

    void setEnabled(boolean enabled);

    void onOpen();

    void setMode(int mode);

    void setChecked(int position, boolean checked);

    void onNameChanged(String name);

    void showSelector(Context context, DetailsPhotosView selector, WorkInfo work);

    void attachFiles(Context context, List<Uri> files);

    void attachFile(Context context, Uri uri, String name);

    void onClose();
}
