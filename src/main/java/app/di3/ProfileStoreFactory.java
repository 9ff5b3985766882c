package app.di3;

import repository.JobRepository;

/**
 * Returns the JobRepository from AppComponent.provideJobRepository. It needs no dependencies and
 * caches nothing itself.
 */
public final class ProfileStoreFactory implements xc.b_2<JobRepository> {
  private final AppComponent module;

  public ProfileStoreFactory(AppComponent module) {
    this.module = module;
  }

  public static ProfileStoreFactory create(AppComponent module) {
    return new ProfileStoreFactory(module);
  }

  public static JobRepository proxyProvideProfileStore(AppComponent instance) {
    return xc.d_2.e(instance.provideJobRepository());
  }

  @Override
  public JobRepository get() {
    return proxyProvideProfileStore(module);
  }
}
