package app.work.repository;

public interface AppSettings {
}
