package app.work.repository;

public interface Repository {
}
