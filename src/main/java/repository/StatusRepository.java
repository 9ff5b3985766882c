package repository;

public interface StatusRepository {
}
