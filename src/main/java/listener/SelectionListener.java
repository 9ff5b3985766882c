package listener;

/**
 * Receives a picked value (a list position, a date).
 */
public interface SelectionListener<T> {

    void onSelect(T value);

    default void onSelected(T value) {
        onSelect(value);
    }
}
