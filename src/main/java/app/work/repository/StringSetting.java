package app.work.repository;

/**
 * One stored string value. Implementations define either get and set or getValue and setValue;
 * each pair hands on to the other, as do read and write.
 */
public interface StringSetting {

    default String get() {
        return getValue();
    }

    default void set(String value) {
        setValue(value);
    }

    default String getValue() {
        return get();
    }

    default void setValue(String value) {
        set(value);
    }

    default String read() {
        return get();
    }

    default void write(String value) {
        set(value);
    }
}
