package app.work.repository;

/**
 * The company info store under the name the notification module passes it by; see
 * {@link CompanyInfoRepository}.
 */
public interface SettingsRepository extends CompanyInfoRepository {
}
