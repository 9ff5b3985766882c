/*
 * Callback contract for reporting an error category, a message and a string resource.
 */
package errors;

import app.error.ErrorCategory;

public interface ErrorListener {

    void onError(ErrorCategory category, String errorMessage, int stringId);

}
