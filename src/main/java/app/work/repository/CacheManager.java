package app.work.repository;

public interface CacheManager {
}
