/*
 * Assembles a QuestionManager through QuestionsModule.provideQuestionsGateway from nine
 * dependencies: an EventListener, a QuestionLoader, an AnswerSaver, an AnswerSubmitter, a
 * RefreshStartFinishScheduler, a JobDetailsRepository, a Repository, a QuestionsDownloadController
 * and an OnboardingPreferences<Boolean>. get resolves every one from its Provider on each call,
 * while provide takes them already resolved. SyncPolicyFactory takes the same nine types, but in a
 * different order.
 */
package app.di5;

import app.analytics.EventListener;
import app.questions.sync.AnswerSaver;
import app.questions.sync.AnswerSubmitter;
import app.questions.sync.QuestionLoader;
import app.questions.sync.QuestionManager;
import app.questions.sync.QuestionsDownloadController;
import app.questions.sync.RefreshStartFinishScheduler;
import app.work.repository.JobDetailsRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class ReportingFactory implements Factory<QuestionManager> {
  private final QuestionsModule module;

  private final Provider<EventListener> eventListenerProvider;

  private final Provider<QuestionLoader> questionLoaderProvider;

  /**
   * Holds the AnswerSaver provider, whose value is the third argument.
   */
  private final Provider<AnswerSaver> answersRepositoryProvider;

  /**
   * Holds the AnswerSubmitter provider, whose value is the fourth argument and comes before the
   * scheduler.
   */
  private final Provider<AnswerSubmitter> answerSyncerProvider;

  /**
   * The scheduler goes fifth here, while SyncPolicyFactory passes it fourth, ahead of the
   * submitter.
   */
  private final Provider<RefreshStartFinishScheduler> refreshStartFinishSchedulerProvider;

  private final Provider<JobDetailsRepository> jobDetailsRepositoryProvider;

  /**
   * Holds the plain Repository provider, which is separate from the JobDetailsRepository passed
   * just before it.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<QuestionsDownloadController> questionsDownloadControllerProvider;

  /**
   * Several SettingsModule methods return OnboardingPreferences<Boolean>, so this type alone does
   * not say which preference backs the value.
   */
  private final Provider<OnboardingPreferences<Boolean>> onboardingPreferencesProvider;

  public ReportingFactory(QuestionsModule module,
      Provider<EventListener> eventListenerProvider,
      Provider<QuestionLoader> questionLoaderProvider,
      Provider<AnswerSaver> answersRepositoryProvider,
      Provider<AnswerSubmitter> answerSyncerProvider,
      Provider<RefreshStartFinishScheduler> refreshStartFinishSchedulerProvider,
      Provider<JobDetailsRepository> jobDetailsRepositoryProvider,
      Provider<Repository> repositoryProvider,
      Provider<QuestionsDownloadController> questionsDownloadControllerProvider,
      Provider<OnboardingPreferences<Boolean>> onboardingPreferencesProvider) {
    this.module = module;
    this.eventListenerProvider = eventListenerProvider;
    this.questionLoaderProvider = questionLoaderProvider;
    this.answersRepositoryProvider = answersRepositoryProvider;
    this.answerSyncerProvider = answerSyncerProvider;
    this.refreshStartFinishSchedulerProvider = refreshStartFinishSchedulerProvider;
    this.jobDetailsRepositoryProvider = jobDetailsRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.questionsDownloadControllerProvider = questionsDownloadControllerProvider;
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
  }

  @Override
  public QuestionManager get() {
    // Nine provider lookups happen on each call and nothing is cached, so the QuestionManager gets
    // whatever instances the providers return at that moment.
    return Preconditions.e(module.provideQuestionsGateway(eventListenerProvider.get(), questionLoaderProvider.get(), answersRepositoryProvider.get(), answerSyncerProvider.get(), refreshStartFinishSchedulerProvider.get(), jobDetailsRepositoryProvider.get(), repositoryProvider.get(), questionsDownloadControllerProvider.get(), onboardingPreferencesProvider.get()));
  }

  /**
   * The parameter order matches get and the module, so a new dependency must go in at the same
   * position in the constructor, get, provide and the module method.
   */
  public static QuestionManager provide(QuestionsModule module,
      EventListener eventListenerProvider, QuestionLoader questionLoaderProvider,
      AnswerSaver answersRepositoryProvider, AnswerSubmitter answerSyncerProvider,
      RefreshStartFinishScheduler refreshStartFinishSchedulerProvider,
      JobDetailsRepository jobDetailsRepositoryProvider, Repository repositoryProvider,
      QuestionsDownloadController questionsDownloadControllerProvider,
      OnboardingPreferences<Boolean> onboardingPreferencesProvider) {
    return Preconditions.e(module.provideQuestionsGateway(eventListenerProvider, questionLoaderProvider, answersRepositoryProvider, answerSyncerProvider, refreshStartFinishSchedulerProvider, jobDetailsRepositoryProvider, repositoryProvider, questionsDownloadControllerProvider, onboardingPreferencesProvider));
  }
}
