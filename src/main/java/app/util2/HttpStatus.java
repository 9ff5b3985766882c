/*
 * Classifies nullable HTTP status codes; each check returns false for null.
 */
package app.util2;

import java.net.HttpURLConnection;

public class HttpStatus {

    public static boolean isError(Integer statusCode) {
        // Covers both client and server errors: 404 and 503 are errors, 399 is not.
        return statusCode != null && statusCode >= HttpURLConnection.HTTP_BAD_REQUEST;
    }

    public static boolean isBadRequest(Integer statusCode) {
        return statusCode != null && statusCode == HttpURLConnection.HTTP_BAD_REQUEST;
    }

    public static boolean isForbidden(Integer statusCode) {
        return statusCode != null && statusCode == HttpURLConnection.HTTP_FORBIDDEN;
    }

    public static boolean isNotFound(Integer statusCode) {
        return statusCode != null && statusCode == HttpURLConnection.HTTP_NOT_FOUND;
    }

    public static boolean isServerError(Integer statusCode) {
        // Every code from 500 upward counts, e.g. 500 and 503.
        return statusCode != null && statusCode >= HttpURLConnection.HTTP_INTERNAL_ERROR;
    }

    public static boolean isUnauthorized(Integer statusCode) {
        return statusCode != null && statusCode == HttpURLConnection.HTTP_UNAUTHORIZED;
    }
}
