/*
 * Supplies a PaymentTypeProvider from DataModule.provideStorage, which constructs a new
 * PaymentTypeRepository around the Android Context.
 */
package app.di5;

import android.content.Context;

import app.work.repository.PaymentTypeProvider;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<PaymentTypeProvider> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public StorageFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentTypeProvider get() {
    // Each call gives a new repository, because the module uses new and this factory keeps
    // nothing.
    return Preconditions.e(module.provideStorage(contextProvider.get()));
  }

  public static PaymentTypeProvider provide(DataModule module, Context contextProvider) {
    return Preconditions.e(module.provideStorage(contextProvider));
  }
}
