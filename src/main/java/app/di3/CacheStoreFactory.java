package app.di3;

import app.data.updates.PaymentUpdatesSource;

public final class CacheStoreFactory implements xc.b_2<PaymentUpdatesSource> {
  private final AppComponent module;

  public CacheStoreFactory(AppComponent module) {
    this.module = module;
  }

  public static CacheStoreFactory create(AppComponent module) {
    return new CacheStoreFactory(module);
  }

  public static PaymentUpdatesSource proxyProvideCacheStore(AppComponent instance) {
    return xc.d_2.e(instance.provideJobClock());
  }

  @Override
  public PaymentUpdatesSource get() {
    return proxyProvideCacheStore(module);
  }
}
