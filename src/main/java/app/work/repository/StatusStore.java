package app.work.repository;

public interface StatusStore {
}
