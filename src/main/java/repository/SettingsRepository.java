package repository;

public interface SettingsRepository {
}
