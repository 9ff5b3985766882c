/*
 * Supplies a QuestionsDownloadController from QuestionsModule.provideDownloadController, which
 * takes the Android Context rather than the Context2 that UserFactory passes to the same module.
 */
package app.di5;

import android.content.Context;

import app.questions.sync.QuestionsDownloadController;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class ZoneFactory implements Factory<QuestionsDownloadController> {
  private final QuestionsModule module;

  private final Provider<Context> contextProvider;

  public ZoneFactory(QuestionsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuestionsDownloadController get() {
    // The Context is fetched from its provider on every call, and the module runs again each time.
    return Preconditions.e(module.provideDownloadController(contextProvider.get()));
  }

  public static QuestionsDownloadController provide(QuestionsModule module,
      Context contextProvider) {
    return Preconditions.e(module.provideDownloadController(contextProvider));
  }
}
