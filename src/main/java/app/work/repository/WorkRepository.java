package app.work.repository;

public interface WorkRepository {
}
