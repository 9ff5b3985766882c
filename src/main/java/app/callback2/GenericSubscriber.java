/*
 * Turns the outcome of one network request into a single call on a ResultCallback. g() takes each
 * response: a non-null one with an error status becomes an HttpException handed to d(), other
 * non-null ones go to deliverData, and null either goes to deliverData or fails depending on
 * allowNullData. d() reports failures through ErrorCategory. The responseReceived flag is shared
 * by g(), d() and e(), so e() can deliver null through g() when neither ran first. Subclasses
 * change success delivery by overriding deliverData.
 */
package app.callback2;

import fe.l_2;

import app.error.ErrorCategory;
import app.util2.HttpStatus;
import app.util2.Logger2;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class GenericSubscriber<T extends Response<?>> extends l_2<T> {

    /**
     * Set by g() and d(); e() reads it to decide whether anything has been delivered yet.
     */
    private boolean responseReceived;
    private ResultCallback callback;
    private String requestName;
    private boolean allowNullData;

    public GenericSubscriber(String requestName, ResultCallback callback, boolean allowNullData) {
        this.callback = callback;
        this.requestName = requestName;
        this.allowNullData = allowNullData;
    }


    @Override
    public void e() {
        Logger2.warn(GenericSubscriber.class.getSimpleName(), requestName + " request completed");
        if (!responseReceived) {
            // Nothing was delivered (e.g. a response without a body), so deliver null manually.
            Logger2.warn(GenericSubscriber.class.getSimpleName(), "Dealing with an unhandled body less response for " + requestName);
            g(null);
        }
    }

    @Override
    public void d(Throwable e) {
        responseReceived = true;
        deliverError(callback, e);
    }

    @Override
    public void g(T result) {
        responseReceived = true;
        if (result != null) {
            handleResult(result);
        } else {
            if (allowNullData) {
                Logger2.warn(GenericSubscriber.class.getSimpleName(), requestName + " no Data is valid");
                deliverData(null, callback);
            } else {
                Logger2.warn(GenericSubscriber.class.getSimpleName(), requestName + " request returned null.");
                handleNullResponse(callback);
            }
        }
    }

    private void handleResult(T result) {
        // Any code of 400 or more counts as an error, so a 404 goes to handleHttpError while a 204
        // goes to deliverData as a success.
        if (HttpStatus.isError(result.code())) {
            handleHttpError(result);
        } else {
            deliverData(result, callback);
        }
    }

    private void handleHttpError(T result) {
        Logger2.warn(GenericSubscriber.class.getSimpleName(), "Received http error code in onNext code " + result.code());
        // Rebuilds an error Response from the same code and error body so the failure goes through
        // d() and deliverError like any other throwable, also setting responseReceived.
        Response<?> err = Response.error(result.code(), result.errorBody());
        d(new HttpException(err));
    }

    protected void deliverData(T result, ResultCallback callback) {
        Logger2.warn(GenericSubscriber.class.getSimpleName(), requestName + " successfully received");
        // Hands over the Response itself; DataSubscriber overrides this to pass only the body.
        callback.onSuccess(requestName + " received", result);
    }

    private void handleNullResponse(ResultCallback callback) {
        callback.onFailure(requestName + " was null?", ErrorCategory.GENERIC_ERROR);
    }

    protected void deliverError(ResultCallback callback, Throwable e) {
        callback.onFailure(ErrorCategory.describe(e, requestName), ErrorCategory.fromThrowable(e));
    }

}
