package app.work.repository;

/**
 * The access token store under the name the app component provides it by; see
 * {@link AuthTokenStore}.
 */
public interface CacheManager extends AuthTokenStore, JobRepository {
}
