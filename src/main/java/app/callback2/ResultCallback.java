/*
 * Receives one outcome: a message with data, or a message with an ErrorCategory.
 */
package app.callback2;

import app.error.ErrorCategory;

public interface ResultCallback<T> {
    void onSuccess(String message, T data);
    void onFailure(String message, ErrorCategory category);
}
