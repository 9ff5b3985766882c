/*
 * Shows error feedback inside an activity's content view. onError logs the category and message,
 * then showError maps the category to either a snackbar or an alert dialog. The content view is
 * looked up once in the constructor and shared by every display method. After detach clears it,
 * each display method does nothing, so errors reported later are still logged but not shown.
 */
package errors;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.briratro.mobile.work.R;

import app.error.ErrorCategory;
import app.platform.UiUtils;
import app.util2.Logger2;

/**
 * This class handles all error messages display at the activity level
 *
 */
public class ErrorHandler implements ErrorListener {

    private static final String logTag = "a";

    /**
     * Root content view of the activity, checked by every show method before it builds any UI; set
     * to null by detach.
     */
    private View view;

    public ErrorHandler(final Activity activity) {
        super();
        view = activity.findViewById(android.R.id.content);
    }

    private void showDialog(final int stringId, final int stringErrorId) {
        if (view != null) {
            new AlertDialog.Builder(view.getContext(), R.style.ThorDialog)
                    .setTitle(stringId)
                    .setMessage(stringErrorId)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    private void showSnackbar(final int id) {
        if (view != null) {
            UiUtils.makeSnackbar(view, id).show();
        }
    }

    private void showSnackbarText(final String errorMessage) {
        if (view != null) {
            UiUtils.makeSnackbarText(view, errorMessage).show();
        }
    }

    /**
     * errorMessage is used only for ERROR_WITH_MESSAGE and stringId only for
     * ERROR_WITH_DIALOG_MESSAGE; every other category shows a fixed string resource, and unlisted
     * categories fall through to the generic snackbar.
     */
    public void showError(final ErrorCategory errorCategory, final String errorMessage, final int stringId) {
        switch (errorCategory) {
        case AUTHENTICATION_ERROR:
            showSnackbar(R.string.com_unauthenticated_title);
            break;
        case CONNECTION_ERROR:
            showSnackbar(R.string.comm_connection_error);
            break;
        case SERVER_ERROR:
            showSnackbar(R.string.comm_error_server);
            break;
        case ERROR_WITH_MESSAGE:
            showSnackbarText(errorMessage);
            break;
        case ERROR_WITH_DIALOG_MESSAGE:
            showDialog(R.string.error, stringId);
            break;
        case NOT_FOUND:
            showDialog(R.string.error, R.string.details_error_job_not_found);
            break;
        default:
            // any other category uses the generic error message
            showSnackbar(R.string.unanticapted_error);
            break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(final ErrorCategory errorCategory, final String errorMessage, final int stringId) {
        // Logging happens in every case, including after detach; a null category fails here on
        // name() before anything is shown.
        Logger2.warn(logTag, "Handling error " + errorCategory.name() + ", msg = " + errorMessage);
        showError(errorCategory, errorMessage, stringId);
    }

    /** Detach view and allow to be garbage collected */
    public void detach() {
        view = null;
    }

}
