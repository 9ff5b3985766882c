/*
 * Passes the response body, not the whole Response, to the callback on success; error, null and
 * completion handling come from GenericSubscriber.
 */
package app.callback2;

import retrofit2.Response;

public class DataSubscriber<T extends Response<?>> extends GenericSubscriber<T> {

    public DataSubscriber(String requestName, ResultCallback callback, boolean allowNullData) {
        super(requestName, callback, allowNullData);
    }

    @Override
    protected void deliverData(T result, ResultCallback callback) {
        callback.onSuccess("Received data", result != null ? result.body() : null);
    }

}
