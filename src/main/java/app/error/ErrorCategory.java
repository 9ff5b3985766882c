package app.error;

import com.briratro.work.network.error.NetworkException;

import app.util2.HttpStatus;
import app.util2.Logger2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;

import retrofit2.HttpException;

/**
 * Categorized types of errors
 */
public enum ErrorCategory {

    /**
     * Used when we cannot successfully communicate with the server.
     */
    CONNECTION_ERROR,

    /**
     * Used when the credentials fail or there was an error authenticating.
     */
    AUTHENTICATION_ERROR,

    /**
     * Issue with backend server, Server may be down or running into a problem.
     */
    SERVER_ERROR,

    /**
     * Used when the error cannot be determined
     */
    GENERIC_ERROR,

    /**
     * Used when the requested resource cannot be found
     */
    NOT_FOUND,

    /**
     * Used when the server rejects the request as bad.
     */
    BAD_REQUEST,

    /**
     * Used when a timeout occurs during an action.
     */
    TIMEOUT,

    ERROR_WITH_MESSAGE,

    ERROR_WITH_DIALOG_MESSAGE,

    /**
     * Used when we're offline
     */
    OFFLINE;

    /**
     * A null throwable still gets a tag-prefixed line. A NetworkException returns its own
     * description, without the tag.
     */
    public static String describe(Throwable throwable, String tag) {
        if (throwable == null) {
            return String.format("%s: UnExpected null exception?", tag);
        }

        if (throwable instanceof NetworkException) {
            NetworkException networkException = (NetworkException) throwable;
            return networkException.getDescription();
        }

        if (throwable instanceof HttpException) {
            return describeHttpException((HttpException) throwable, tag);
        }

        if ((throwable instanceof ConnectException) || (throwable instanceof SocketException)) {
            return String.format("%s: connected error msg= '%s'", tag, throwable.getMessage());
        }

        return String.format("%s: Exception class %s msg '%s'", tag,
            throwable.getClass().getSimpleName(), throwable.getMessage());
    }

    /**
     * For a bad-request code, the raw error body replaces the formatted line. If the body is null
     * or reading it throws, the code-and-message line is returned instead.
     */
    private static String describeHttpException(HttpException exception, String tag) {
        //if error is a bad request, then we are interested in the response body
        if (HttpStatus.isBadRequest(exception.code())) {
            if (exception.response().errorBody() != null) {
                try {
                    return exception.response().errorBody().string();
                } catch (IOException e) {
                    Logger2.error("ErrorCategory", "Exception in getMsgForHttpException", e);
                }
            }

        }

        return String.format("%s: Http Exception code %s msg '%s'", tag, exception.code(),
            exception.getMessage());
    }

    /**
     * Checks run in this order and the first match wins. Codes that match none of them give
     * GENERIC_ERROR.
     */
    private static ErrorCategory fromHttpCode(int code) {
        if (HttpStatus.isUnauthorized(code)) {
            return AUTHENTICATION_ERROR;
        } else if (HttpStatus.isServerError(code)) {
            return SERVER_ERROR;
        } else if (HttpStatus.isNotFound(code)) {
            return NOT_FOUND;
        } else if (HttpStatus.isBadRequest(code)) {
            return BAD_REQUEST;
        } else if (HttpStatus.isForbidden(code)) {
            return ERROR_WITH_MESSAGE;
        }
        return GENERIC_ERROR;
    }

    /**
     * Precedence: a direct NetworkException, then a NetworkException cause, then the HTTP code,
     * then connection or socket failures. TIMEOUT and OFFLINE can only come back through a
     * NetworkException's own category.
     */
    public static ErrorCategory fromThrowable(Throwable throwable) {
        if (throwable == null) {
            return GENERIC_ERROR;
        }
        if (throwable instanceof NetworkException) {
            return ((NetworkException) throwable).getError();
        }
        //a wrapped throwable
        if (throwable.getCause() != null && throwable.getCause() instanceof NetworkException) {
            return ((NetworkException) throwable.getCause()).getError();
        }
        if (throwable instanceof HttpException) {
            return fromHttpCode(((HttpException) throwable).code());
        }
        if (throwable instanceof ConnectException || throwable instanceof SocketException) {
            return CONNECTION_ERROR;
        }
        return GENERIC_ERROR;
    }

    public boolean isAuthenticationError() {
        return this == AUTHENTICATION_ERROR;
    }

    public boolean isBadRequest() {
        return this == BAD_REQUEST;
    }

    public boolean isConnectionError() {
        return this == CONNECTION_ERROR;
    }

    public boolean isNotFound() {
        return this == NOT_FOUND;
    }
}
