package app.work.repository;

public interface SettingsRepository {
}
