package app.work.repository;

public interface JobRepository {
}
