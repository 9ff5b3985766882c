package app.di3;

import app.api.WorkApi;
import work.api.AnswerSubmitRepository;
import remote.SessionStore;

/**
 * Builds the AnswerSubmitRepository from DataModule.provideSync. Each get() fetches a
 * SessionStore and a WorkApi anew and calls the module again, and this class keeps no instance.
 */
public final class RepositoryFactory implements xc.b_2<AnswerSubmitRepository> {
  private final DataModule module;

  private final yc.a_2<SessionStore> firstProvider;

  private final yc.a_2<WorkApi> secondProvider;

  public RepositoryFactory(
      DataModule module,
      yc.a_2<SessionStore> firstProvider,
      yc.a_2<WorkApi> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static RepositoryFactory create(
      DataModule module,
      yc.a_2<SessionStore> firstProvider,
      yc.a_2<WorkApi> secondProvider) {
    return new RepositoryFactory(module, firstProvider, secondProvider);
  }

  public static AnswerSubmitRepository proxyProvideRepository(
      DataModule instance,
      SessionStore sessionStore,
      WorkApi workApi) {
    return xc.d_2.e(instance.provideSync(sessionStore, workApi));
  }

  @Override
  public AnswerSubmitRepository get() {
    return proxyProvideRepository(module, firstProvider.get(), secondProvider.get());
  }
}
