package app.work.repository;

public interface StringSetting {
}
