package repository;

public interface ProductRepository {
}
