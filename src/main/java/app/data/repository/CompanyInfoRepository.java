/*
 * Writes and reads the company info through BaseDao's helpers.
 */
package app.data.repository;

import com.briratro.work.data.record.CompanyInfoRecord;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.work.repository.SettingsRepository;

/**
 * Keeps the company info as the single row of the CompanyInfoRecord table.
 */
public class CompanyInfoRepository extends BaseDao implements SettingsRepository,
        repository.CompanyInfoRepository {

    public CompanyInfoRepository(c_2 database) {
        super(database);
    }

    @Override
    public void save(CompanyInfoRecord record) {
        // Deleting first, in the same addTransaction block and on the same handle as the save,
        // keeps at most one row, which is what getCompanyInfo's single-row query relies on.
        addTransaction(database -> {
            SQLite.delete(CompanyInfoRecord.class).execute(database);
            saveModel(record, database);
        });
    }

    @Override
    public CompanyInfoRecord getCompanyInfo() {
        return querySingle(CompanyInfoRecord.class);
    }
}
