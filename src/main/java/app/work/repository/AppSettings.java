package app.work.repository;

/**
 * The company's job statuses under the name the session module passes them by; see
 * {@link ConfigRepository}.
 */
public interface AppSettings extends ConfigRepository {
}
