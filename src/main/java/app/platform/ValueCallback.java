package app.platform;

/**
 * Receives a single value of the given type.
 */
public interface ValueCallback<T> {

    /**
     * Receives the value in whatever type T the caller chose.
     */
    void onValue(T value);

}
