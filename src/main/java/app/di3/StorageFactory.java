/*
 * Supplies a Scheduler from NetworkModule.provideStorage, which constructs a new StorageImpl on
 * each call. This factory takes no dependency besides the module and caches nothing.
 */
package app.di3;

import scheduling.Scheduler;

public final class StorageFactory implements xc.b_2<Scheduler> {
  private final NetworkModule networkModule;

  public StorageFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static StorageFactory create(NetworkModule networkModule) {
    return new StorageFactory(networkModule);
  }

  public static Scheduler proxyProvideStorage(NetworkModule instance) {
    return xc.d_2.e(instance.provideStorage());
  }

  @Override
  public Scheduler get() {
    return proxyProvideStorage(networkModule);
  }
}
