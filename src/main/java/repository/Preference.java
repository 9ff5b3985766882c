package repository;

/**
 * One stored value, read only.
 */
public interface Preference<T> {

    T getValue();
}
