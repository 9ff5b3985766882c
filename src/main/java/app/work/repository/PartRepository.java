package app.work.repository;

public interface PartRepository {
}
