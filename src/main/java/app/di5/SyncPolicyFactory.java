/*
 * Assembles a QuestionPolicy through QuestionsModule.provideQuestionsService from nine
 * dependencies of the same types ReportingFactory uses for provideQuestionsGateway. Here the
 * RefreshStartFinishScheduler is placed fourth, before the AnswerSubmitter. get resolves all nine
 * from their Providers on each call, while provide takes them already resolved and passes them in
 * the same order.
 */
package app.di5;

import app.analytics.EventListener;
import app.questions.sync.AnswerSaver;
import app.questions.sync.AnswerSubmitter;
import app.questions.sync.QuestionLoader;
import app.questions.sync.QuestionPolicy;
import app.questions.sync.QuestionsDownloadController;
import app.questions.sync.RefreshStartFinishScheduler;
import app.work.repository.JobDetailsRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class SyncPolicyFactory implements Factory<QuestionPolicy> {
  private final QuestionsModule module;

  private final Provider<EventListener> eventListenerProvider;

  private final Provider<QuestionLoader> questionLoaderProvider;

  /**
   * Holds the AnswerSaver provider, whose value is the third argument.
   */
  private final Provider<AnswerSaver> answersRepositoryProvider;

  /**
   * Its value is passed fourth, ahead of the submitter; ReportingFactory passes the scheduler
   * fifth.
   */
  private final Provider<RefreshStartFinishScheduler> refreshStartFinishSchedulerProvider;

  /**
   * Holds the AnswerSubmitter provider, whose value is the fifth argument.
   */
  private final Provider<AnswerSubmitter> answerSyncerProvider;

  /**
   * Holds the JobDetailsRepository provider, whose value is the sixth argument.
   */
  private final Provider<JobDetailsRepository> repositoryProvider;

  /**
   * Holds the plain Repository provider, whose value is the seventh argument.
   */
  private final Provider<Repository> repositoryProvider2;

  private final Provider<QuestionsDownloadController> questionsDownloadControllerProvider;

  /**
   * Several SettingsModule methods return OnboardingPreferences<Boolean>, so the preference behind
   * this value depends on what the provider is bound to.
   */
  private final Provider<OnboardingPreferences<Boolean>> onboardingPreferencesProvider;

  public SyncPolicyFactory(QuestionsModule module,
      Provider<EventListener> eventListenerProvider,
      Provider<QuestionLoader> questionLoaderProvider,
      Provider<AnswerSaver> answersRepositoryProvider,
      Provider<RefreshStartFinishScheduler> refreshStartFinishSchedulerProvider,
      Provider<AnswerSubmitter> answerSyncerProvider,
      Provider<JobDetailsRepository> repositoryProvider,
      Provider<Repository> repositoryProvider2,
      Provider<QuestionsDownloadController> questionsDownloadControllerProvider,
      Provider<OnboardingPreferences<Boolean>> onboardingPreferencesProvider) {
    this.module = module;
    this.eventListenerProvider = eventListenerProvider;
    this.questionLoaderProvider = questionLoaderProvider;
    this.answersRepositoryProvider = answersRepositoryProvider;
    this.refreshStartFinishSchedulerProvider = refreshStartFinishSchedulerProvider;
    this.answerSyncerProvider = answerSyncerProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.questionsDownloadControllerProvider = questionsDownloadControllerProvider;
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
  }

  @Override
  public QuestionPolicy get() {
    // Every call makes nine lookups and runs the module again, keeping nothing. A new dependency
    // must go in at the same position in the constructor, get, provide and the module method.
    return Preconditions.e(module.provideQuestionsService(eventListenerProvider.get(), questionLoaderProvider.get(), answersRepositoryProvider.get(), refreshStartFinishSchedulerProvider.get(), answerSyncerProvider.get(), repositoryProvider.get(), repositoryProvider2.get(), questionsDownloadControllerProvider.get(), onboardingPreferencesProvider.get()));
  }

  /**
   * Mirrors get with already-resolved values, in the same argument order.
   */
  public static QuestionPolicy provide(QuestionsModule module, EventListener eventListenerProvider,
      QuestionLoader questionLoaderProvider, AnswerSaver answersRepositoryProvider,
      RefreshStartFinishScheduler refreshStartFinishSchedulerProvider,
      AnswerSubmitter answerSyncerProvider, JobDetailsRepository repositoryProvider,
      Repository repositoryProvider2,
      QuestionsDownloadController questionsDownloadControllerProvider,
      OnboardingPreferences<Boolean> onboardingPreferencesProvider) {
    return Preconditions.e(module.provideQuestionsService(eventListenerProvider, questionLoaderProvider, answersRepositoryProvider, refreshStartFinishSchedulerProvider, answerSyncerProvider, repositoryProvider, repositoryProvider2, questionsDownloadControllerProvider, onboardingPreferencesProvider));
  }
}
