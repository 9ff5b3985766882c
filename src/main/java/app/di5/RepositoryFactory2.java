/*
 * Supplies TaxRateModel instances from DatabaseModule.provideRepository, checked by
 * Preconditions.checkProvidesReturn. Because provideRepository builds a new TaxRateRepository each
 * time, every get() call constructs a new TaxRateRepository.
 */
package app.di5;

import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;
import app.work.repository.TaxRateModel;

public final class RepositoryFactory2 implements ScopedProvider<TaxRateModel> {
    private final DatabaseModule module;

    public RepositoryFactory2(DatabaseModule module) {
        this.module = module;
    }

    public static RepositoryFactory2 create(DatabaseModule module) {
        return new RepositoryFactory2(module);
    }

    public static TaxRateModel provide(DatabaseModule module) {
        return Preconditions.checkProvidesReturn(module.provideRepository());
    }

    @Override
    public TaxRateModel get() {
        return provide(module);
    }
}
