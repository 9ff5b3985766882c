/*
 * Obtains a PartCostCalculator from SyncModule.provideSyncer, forwarding the unresolved
 * TaxRateModel Provider, and passes the result through Preconditions.checkProvidesReturn before
 * returning it.
 */
package app.di5;

import app.di.lazy.Provider;
import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;
import app.jobdetails2.PartCostCalculator;
import app.work.repository.TaxRateModel;

public final class SyncerFactory implements ScopedProvider<PartCostCalculator> {
  public static PartCostCalculator provide(SyncModule module, Provider<TaxRateModel> firstProvider) {
    return Preconditions.checkProvidesReturn(module.provideSyncer(firstProvider));
  }
}
