package repository;

public interface WorkRepository {
}
