package repository;

import app.work.repository.CompanyInfoProvider;

/**
 * The company info under the name the email templates use; see {@link CompanyInfoProvider}.
 */
public interface CompanyInfoRepository extends CompanyInfoProvider {
}
