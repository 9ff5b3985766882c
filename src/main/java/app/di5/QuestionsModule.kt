/*
 * Supplies the question graph: repositories over the DBFlow AppDatabase feed a loader and a saver,
 * job-manager schedulers handle submitting answers and refreshing, and QuestionManagerImpl ties
 * these together with analytics, job details, user info, download state and an onboarding flag.
 * SfQuestionsPresenter sits on the manager with a Clock3 instance, and AnswerSyncerImpl pairs
 * local answers with an AnswerDownloadRepository.
 */
package app.di5

import android.content.Context
import app.analytics.EventListener
import app.data.repository.AnswerRepository
import app.data.repository.QuestionRepository
import app.db.AppDatabase
import app.questions.sync.AnswerSaver
import app.questions.sync.AnswerSaverImpl
import app.questions.sync.AnswerSubmitter
import app.questions.sync.AnswerSubmitterImpl
import app.questions.sync.AnswerSyncer
import app.questions.sync.AnswerSyncerImpl
import app.questions.sync.QuestionLoader
import app.questions.sync.QuestionLoaderImpl
import app.questions.sync.QuestionManager
import app.questions.sync.QuestionManagerImpl
import app.questions.sync.QuestionPolicy
import app.questions.sync.QuestionsDownloadController
import app.questions.sync.QuestionsDownloadPrefs
import app.questions.sync.RefreshJobScheduler
import app.questions.sync.RefreshStartFinishScheduler
import app.viewmodel.Clock3
import app.work.questions.SfQuestionsContract
import app.work.questions.SfQuestionsPresenter
import app.work.repository.AnswersRepository
import app.work.repository.JobDetailsRepository
import app.work.repository.OnboardingPreferences
import app.work.repository.QuestionsRepository
import app.work.repository.Repository
import com.raizlabs.android.dbflow.config.FlowManager
import sync.Context2
import work.api.AnswerDownloadRepository

class QuestionsModule {
    /**
     * Syncing combines the local AnswersRepository with an AnswerDownloadRepository supplied from
     * outside this module.
     */
    fun provideAnswersService(
        answersRepository: AnswersRepository,
        answersService: AnswerDownloadRepository
    ): AnswerSyncer {
        return AnswerSyncerImpl(answersRepository, answersService)
    }

    /**
     * Builds a QuestionManagerImpl exposed as QuestionPolicy; provideQuestionsGateway builds
     * another from the same arguments, so each call yields a distinct object and the two bindings
     * are separate objects unless the caller caches them.
     */
    fun provideQuestionsService(
        analyticsAdapter: EventListener,
        loadQuestionsUseCase: QuestionLoader,
        saveAnswersUseCase: AnswerSaver,
        refreshStartFinishQuestionsUseCase: RefreshStartFinishScheduler,
        submitAnswersUseCase: AnswerSubmitter,
        jobDetailsRepository: JobDetailsRepository,
        userInfoRepository: Repository,
        downloadController: QuestionsDownloadController,
        onboardingPref: OnboardingPreferences<Boolean>
    ): QuestionPolicy {
        // The constructor takes the submitter before the refresh scheduler, unlike this method's
        // parameter list; keep that order if arguments change.
        return QuestionManagerImpl(
            analyticsAdapter,
            loadQuestionsUseCase,
            saveAnswersUseCase,
            submitAnswersUseCase,
            refreshStartFinishQuestionsUseCase,
            jobDetailsRepository,
            downloadController,
            userInfoRepository,
            onboardingPref
        )
    }

    fun provideQuestionsGateway(
        analyticsAdapter: EventListener,
        loadQuestionsUseCase: QuestionLoader,
        saveAnswersUseCase: AnswerSaver,
        submitAnswersUseCase: AnswerSubmitter,
        refreshStartFinishQuestionsUseCase: RefreshStartFinishScheduler,
        jobDetailsRepository: JobDetailsRepository,
        userInfoRepository: Repository,
        downloadController: QuestionsDownloadController,
        onboardingPref: OnboardingPreferences<Boolean>
    ): QuestionManager {
        return QuestionManagerImpl(
            analyticsAdapter,
            loadQuestionsUseCase,
            saveAnswersUseCase,
            submitAnswersUseCase,
            refreshStartFinishQuestionsUseCase,
            jobDetailsRepository,
            downloadController,
            userInfoRepository,
            onboardingPref
        )
    }

    /**
     * The presenter is built on the QuestionManager binding, not the QuestionPolicy one, plus the
     * Clock3 instance.
     */
    fun provideQuestionsPresenter(
        questionsGateway: QuestionManager,
        questionViewModelFactory: Clock3
    ): SfQuestionsContract {
        return SfQuestionsPresenter(questionsGateway, questionViewModelFactory)
    }

    fun provideQuestionViewModelFactory(): Clock3 {
        return Clock3()
    }

    /**
     * Submitting answers and refreshing questions are both handed to the Context2 job manager
     * rather than run here.
     */
    fun provideSubmitAnswersUseCase(jobManager: Context2): AnswerSubmitter {
        return AnswerSubmitterImpl(jobManager)
    }

    /**
     * Loading reads from both the question and answer repositories; saving uses only the answer
     * repository.
     */
    fun provideLoadQuestionsUseCase(
        questionsRepository: QuestionsRepository,
        answersRepository: AnswersRepository
    ): QuestionLoader {
        return QuestionLoaderImpl(questionsRepository, answersRepository)
    }

    fun provideSaveAnswersUseCase(answersRepository: AnswersRepository): AnswerSaver {
        return AnswerSaverImpl(answersRepository)
    }

    fun provideRefreshStartFinishUseCase(jobManager: Context2): RefreshStartFinishScheduler {
        return RefreshJobScheduler(jobManager)
    }

    /**
     * Both repositories are built over the same AppDatabase definition, which DBFlow must have
     * initialized before either provider is called.
     */
    fun provideQuestionsRepository(): QuestionsRepository {
        return QuestionRepository(FlowManager.getDatabase(AppDatabase::class.java))
    }

    fun provideAnswersRepository(): AnswersRepository {
        return AnswerRepository(FlowManager.getDatabase(AppDatabase::class.java))
    }

    fun provideDownloadController(context: Context): QuestionsDownloadController {
        // Download state lives in a private SharedPreferences file named
        // questions_download_controller; renaming it starts from an empty store and drops earlier
        // state.
        return QuestionsDownloadPrefs(context.getSharedPreferences("questions_download_controller", Context.MODE_PRIVATE))
    }
}
