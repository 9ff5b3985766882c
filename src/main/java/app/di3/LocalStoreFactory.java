package app.di3;

import app.data.updates.PartAndProductRemoteIdsSource;

/**
 * Supplies the PartAndProductRemoteIdsSource from AppModule.provideJobListener. It takes no
 * dependencies, so the module alone decides whether instances are shared.
 */
public final class LocalStoreFactory implements xc.b_2<PartAndProductRemoteIdsSource> {
  private final AppModule module;

  public LocalStoreFactory(AppModule module) {
    this.module = module;
  }

  public static LocalStoreFactory create(AppModule module) {
    return new LocalStoreFactory(module);
  }

  public static PartAndProductRemoteIdsSource proxyProvideLocalStore(AppModule instance) {
    return xc.d_2.e(instance.provideJobListener());
  }

  @Override
  public PartAndProductRemoteIdsSource get() {
    return proxyProvideLocalStore(module);
  }
}
