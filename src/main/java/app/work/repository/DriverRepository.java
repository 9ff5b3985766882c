package app.work.repository;

public interface DriverRepository {
}
