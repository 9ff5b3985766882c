package app.work.repository;

public interface ConfigRepository {
}
