package app.work.repository;

public interface AuthTokenStore {
}
