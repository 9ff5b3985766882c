package callback;

import errors.ErrorType;

/**
 * Result of one interactor request, reported under the request's key.
 */
public interface DataCallback<T> {

    void onError(String key, ErrorType errorType);

    void onSuccess(String key, T result);
}
