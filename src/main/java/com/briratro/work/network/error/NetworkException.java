/*
 * Checked exception that carries an ErrorCategory and, depending on the constructor, a free-text
 * description or an integer status code; no constructor sets both. No message is passed up to
 * Exception, so getMessage returns null.
 */
package com.briratro.work.network.error;

import app.error.ErrorCategory;

public class NetworkException extends Exception {
    private ErrorCategory error;
    private String description;
    /**
     * Only the int constructor changes this, so an instance built with a description keeps -1.
     */
    private int statusCode = -1;

    public NetworkException(ErrorCategory error) {
        this(error, null);
    }

    public NetworkException(ErrorCategory error, String description) {
        this.error = error;
        this.description = description;
    }

    public NetworkException(ErrorCategory error, int statusCode) {
        this.error = error;
        this.statusCode = statusCode;
    }

    public ErrorCategory getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Equality and hashCode use only error, compared by identity, and description; statusCode is
     * ignored, so the same category with status codes 1 and 2 compares equal. The instanceof test
     * lets subclasses compare equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkException)) return false;

        NetworkException that = (NetworkException) o;

        if (error != that.error) return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public int hashCode() {
        int result = error != null ? error.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }
}
