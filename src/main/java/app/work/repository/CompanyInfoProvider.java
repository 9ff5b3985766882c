package app.work.repository;

import com.briratro.work.data.record.CompanyInfoRecord;

/**
 * The company's name and phone; null until the company settings were saved.
 */
public interface CompanyInfoProvider {

    CompanyInfoRecord getCompanyInfo();
}
