/*
 * Supplies a PaymentUpdatesSource taken from AppModule.provideJobClock. There are no other
 * dependencies, so the stored module alone determines what each get() returns.
 */
package app.di3;

import app.data.updates.PaymentUpdatesSource;

public final class CacheStoreFactory implements xc.b_2<PaymentUpdatesSource> {
  private final AppModule module;

  public CacheStoreFactory(AppModule module) {
    this.module = module;
  }

  public static CacheStoreFactory create(AppModule module) {
    return new CacheStoreFactory(module);
  }

  public static PaymentUpdatesSource proxyProvideCacheStore(AppModule instance) {
    return xc.d_2.e(instance.provideJobClock());
  }

  @Override
  public PaymentUpdatesSource get() {
    return proxyProvideCacheStore(module);
  }
}
