/*
 * Supplies a SyncTrigger from DataModule.provideCache, which constructs a new SyncTrigger around
 * the given Context2.
 */
package app.di5;

import app.jobsync.SyncTrigger;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import sync.Context2;

public final class CacheFactory implements Factory<SyncTrigger> {
  private final DataModule module;

  private final Provider<Context2> contextProvider;

  public CacheFactory(DataModule module,
      Provider<Context2> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncTrigger get() {
    // Every call gives a fresh SyncTrigger, because neither this factory nor the module keeps one.
    return Preconditions.e(module.provideCache(contextProvider.get()));
  }

  public static SyncTrigger provide(DataModule module, Context2 contextProvider) {
    return Preconditions.e(module.provideCache(contextProvider));
  }
}
