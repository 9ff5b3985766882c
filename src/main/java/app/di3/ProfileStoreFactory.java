package app.di3;

import app.work.repository.Logger2;

/**
 * Returns the Logger2 from AppModule.provideJobRepository. It needs no dependencies and
 * caches nothing itself.
 */
public final class ProfileStoreFactory implements xc.b_2<Logger2> {
  private final AppModule module;

  public ProfileStoreFactory(AppModule module) {
    this.module = module;
  }

  public static ProfileStoreFactory create(AppModule module) {
    return new ProfileStoreFactory(module);
  }

  public static Logger2 proxyProvideProfileStore(AppModule instance) {
    return xc.d_2.e(instance.provideJobRepository());
  }

  @Override
  public Logger2 get() {
    return proxyProvideProfileStore(module);
  }
}
