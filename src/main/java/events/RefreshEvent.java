package events;

/**
 * Posted on the event bus when stored data was renewed, carrying whether lists should reload.
 */
public class RefreshEvent<T> {

    private final T value;

    public RefreshEvent(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
