package app.work.repository;

import com.briratro.work.data.record.CompanyInfoRecord;

/**
 * Keeps the company's name and phone; saving replaces what was kept before.
 */
public interface CompanyInfoRepository extends CompanyInfoProvider {

    void save(CompanyInfoRecord record);
}
