package app.work.repository;

public interface UnitSettings {
}
