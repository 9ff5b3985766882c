package repository;

public interface Preference<T> {
}
