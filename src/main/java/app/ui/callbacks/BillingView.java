/*
 * Declares the callbacks a billing screen implements: status messages, results that carry a file
 * attachment and a notify flag, photo selection, and adding or removing photos tagged with a
 * workflow string. It also covers offline availability, view creation from a SendInvoiceView with
 * saved state, dialogs for a file item, and loading, retry, hide and cancel events.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Bundle;

import app.jobstatus.FileAttachment;
import app.jobstatus.FileItem;
import com.briratro.work.ui.details.billing.SendInvoiceView;

import java.util.List;

public interface BillingView
{
    void showStatus(String message);

    void onResult(int result, boolean notify, FileAttachment newItem);

    void onPhotosSelected(List<String> photos);

    void setAvailable(Context context, boolean offline);

    void onRetry();

    void addPhotos(List<String> photos, String workFlow);

    void onCreateView(Context context, SendInvoiceView currentView, Bundle savedState);

    void onLoading();

    void onSelected(int refreshFlag);

    void onHide();

    void showDialog(boolean add, FileItem theItem);

    void removePhotos(List<String> photos, String workFlow);

    void onCancel();
}
