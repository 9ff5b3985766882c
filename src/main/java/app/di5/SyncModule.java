/*
 * Builds a PartCostCalculator, handing it the TaxRateModel Provider itself rather than a resolved
 * model.
 */
package app.di5;

import app.di.lazy.Provider;
import app.jobdetails2.PartCostCalculator;
import app.work.repository.TaxRateModel;

public class SyncModule {
    PartCostCalculator provideSyncer(Provider<TaxRateModel> model) {
        return new PartCostCalculator(model);
    }
}
