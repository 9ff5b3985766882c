/*
 * Replaces and queries the tax rates through BaseDao's helpers, either by id or by the default
 * flag.
 */
package app.data.repository;

import com.briratro.work.data.model.TaxRate;
import com.briratro.work.data.model.TaxRateAdapter;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.work.repository.TaxRateModel;

import java.util.List;

/**
 * Stores the company's tax rates in the TaxRate table, one row per rate id.
 */
public class TaxRateRepository extends BaseDao implements TaxRateModel {

    public TaxRateRepository(c_2 database) {
        super(database);
    }

    @Override
    public void clear() {
        // Deletes every rate directly, outside addTransaction.
        SQLite.delete(TaxRate.class).execute();
    }

    @Override
    public void saveTaxRates(List<TaxRate> taxRates) {
        // Every rate in the list is saved within one addTransaction block. Rows missing from the
        // list are left as they are, since nothing here deletes them.
        addTransaction(database -> {
            for (TaxRate taxRate : taxRates) {
                saveModel(taxRate, database);
            }
        });
    }

    @Override
    public List<TaxRate> getTaxRates() {
        return queryList(TaxRate.class);
    }

    @Override
    public TaxRate getTaxRateById(Integer taxRateId) {
        return querySingle(TaxRate.class, TaxRateAdapter.idProperty.eq(taxRateId));
    }

    @Override
    public TaxRate getDefaultTaxRate() {
        // Matches rows whose isDefault is true. If several match, querySingle returns just one of
        // them.
        return querySingle(TaxRate.class, TaxRateAdapter.isDefaultProperty.eq(true));
    }
}
