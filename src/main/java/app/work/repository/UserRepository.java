package app.work.repository;

public interface UserRepository {
}
