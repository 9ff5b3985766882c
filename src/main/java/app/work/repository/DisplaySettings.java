package app.work.repository;

public interface DisplaySettings {
}
