/*
 * Supplies a DataStore from SyncModule2.provideSyncJob for a Context2.
 */
package app.di5;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.sync.DataStore;
import javax.inject.Provider;
import sync.Context2;

public final class DataStoreFactory implements Factory<DataStore> {
  private final SyncModule2 module;

  private final Provider<Context2> contextProvider;

  public DataStoreFactory(SyncModule2 module,
      Provider<Context2> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    // Resolves the Context2 afresh and calls the module each time, keeping no instance between
    // calls.
    return Preconditions.e(module.provideSyncJob(contextProvider.get()));
  }

  public static DataStore provide(SyncModule2 module, Context2 contextProvider) {
    return Preconditions.e(module.provideSyncJob(contextProvider));
  }
}
