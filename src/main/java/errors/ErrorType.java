package errors;

/**
 * Kind of a failed request, as DataCallback reports it.
 */
public enum ErrorType {
    OFFLINE
}
