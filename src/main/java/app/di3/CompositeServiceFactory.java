/*
 * Wires a SessionStore and a WorkApi into a QuestionDownloadRepository through the static
 * proxyProvideClient, which get() calls with the stored DataModule.
 */
package app.di3;

import app.api.WorkApi;
import work.api.QuestionDownloadRepository;
import remote.SessionStore;

/**
 * Builds the QuestionDownloadRepository through DataModule.provideAuth. Each get() resolves
 * both providers again and calls the module once, and this class keeps no instance.
 */
public final class CompositeServiceFactory implements xc.b_2<QuestionDownloadRepository> {
  private final DataModule module;

  private final yc.a_2<SessionStore> firstProvider;

  private final yc.a_2<WorkApi> secondProvider;

  public CompositeServiceFactory(
      DataModule module,
      yc.a_2<SessionStore> firstProvider,
      yc.a_2<WorkApi> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CompositeServiceFactory create(
      DataModule module,
      yc.a_2<SessionStore> firstProvider,
      yc.a_2<WorkApi> secondProvider) {
    return new CompositeServiceFactory(module, firstProvider, secondProvider);
  }

  /**
   * The arguments come in the order SessionStore, then WorkApi, which is the same order as
   * provideAuth. The static form lets callers supply objects they have already resolved.
   */
  public static QuestionDownloadRepository proxyProvideClient(
      DataModule instance,
      SessionStore sessionStore,
      WorkApi workApi) {
    return xc.d_2.e(instance.provideAuth(sessionStore, workApi));
  }

  @Override
  public QuestionDownloadRepository get() {
    // firstProvider supplies the SessionStore and secondProvider the WorkApi, and they are
    // resolved left to right before the module is called.
    return proxyProvideClient(module, firstProvider.get(), secondProvider.get());
  }
}
