package app.work.repository;

import com.briratro.work.data.model.TaxRate;

import java.util.List;

/**
 * The company's tax rates as its settings list them. The lookups return null when no rate has the
 * id, or when none is marked default.
 */
public interface TaxRateModel {

    void clear();

    void saveTaxRates(List<TaxRate> taxRates);

    List<TaxRate> getTaxRates();

    TaxRate getTaxRateById(Integer taxRateId);

    TaxRate getDefaultTaxRate();

    default TaxRate getTaxRate(Integer taxRateId) {
        return getTaxRateById(taxRateId);
    }

    default TaxRate findById(Integer taxRateId) {
        return getTaxRateById(taxRateId);
    }
}
