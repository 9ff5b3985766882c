package repository;

public interface JobRepository {
}
