/*
 * Coordinates the start and finish question flows for a work item by delegating to injected
 * collaborators. Loading, refreshing and the required-questions check first look up the work's
 * type id; if the work or its type id is missing, they do nothing or return false. Submitting
 * records analytics, saves the answers onto the questions and then queues their submission, in
 * that order.
 */
package app.questions.sync

import app.analytics.EventListener
import app.work.repository.JobDetailsRepository
import app.work.repository.OnboardingPreferences
import app.work.repository.Repository
import com.briratro.mobile.work.R
import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.data.record.sfquestion.question.QuestionRecord

class QuestionManagerImpl(
        private val analyticsAdapter: EventListener,
        private val loadQuestionsUseCase: QuestionLoader,
        private val saveAnswersUseCase: AnswerSaver,
        private val submitAnswersUseCase: AnswerSubmitter,
        private val refreshStartFinishQuestionsUseCase: RefreshStartFinishScheduler,
        private val jobDetailsRepository: JobDetailsRepository,
        private val questionsDownloadController: QuestionsDownloadController,
        private val userInfoRepository: Repository,
        private val onboardingPreferences: OnboardingPreferences<Boolean>
) : QuestionManager, QuestionPolicy {

    override fun submitQuestions(workPk: String, questionGroup: QuestionGroup, questions: List<QuestionRecord>) {
        trackSubmitAnalytics(questionGroup)
        saveAnswersUseCase.saveAnswers(workPk, questions)
        submitAnswersUseCase.submitAnswers(workPk, questionGroup)
    }

    /**
     * Elvis binds tighter than &&, so missing user info counts as no permission.
     * isQuestionsRequired runs only when the user may view finish questions.
     */
    override fun needsFinishQuestions(workPk: String): Boolean =
            userInfoRepository.getUserInfo()?.canViewFinishQuestions
                    ?: false && isQuestionsRequired(workPk, QuestionGroup.FINISH)


    /**
     * Applies the same rule as needsFinishQuestions to start questions and the start permission
     * flag.
     */
    override fun needsStartQuestions(workPk: String): Boolean =
            userInfoRepository.getUserInfo()?.canViewStartQuestions
                    ?: false && isQuestionsRequired(workPk, QuestionGroup.START)

    /**
     * If the work or its type id is missing, the callback is never called, so the caller gets no
     * result at all.
     */
    override fun loadQuestions(workPk: String, questionGroup: QuestionGroup, callback: (List<QuestionRecord>) -> Unit) {
        val typeId = findTypeId(workPk)
        if (typeId != null) loadQuestionsUseCase.loadQuestions(workPk, typeId, questionGroup, callback)
    }

    override fun setOnboardingDone(done: Boolean) {
        onboardingPreferences.write(done)
    }

    override fun trackCancel(questionGroup: QuestionGroup) {
        trackCancelAnalytics(questionGroup)
    }

    /**
     * Queues a refresh for this work's type only, leaving reset at its default of true.
     */
    override fun refreshQuestions(workPk: String) {
        val typeId = findTypeId(workPk)
        if (typeId != null) refreshStartFinishQuestionsUseCase.enqueueJobs(arrayOf(typeId))
    }

    override fun isOnboardingDone(): Boolean = onboardingPreferences.read()

    /**
     * With a type id and the download flag false, the result is true. With the flag true, the
     * result comes from needsQuestionsDownload, which negates hasNoQuestions for that type and
     * group. Without a type id, the result is false.
     */
    private fun isQuestionsRequired(workPk: String, questionGroup: QuestionGroup): Boolean {
        val typeId = findTypeId(workPk)

        return if (typeId != null) {
            if (questionsDownloadController.areQuestionsDownloaded()) {
                loadQuestionsUseCase.needsQuestionsDownload(typeId, questionGroup)
            } else {
                true
            }
        } else {
            false
        }
    }

    private fun findTypeId(workPk: String) = jobDetailsRepository.getWork(workPk)?.typeId

    /**
     * Both analytics helpers pick a string resource per group and report it through onResize under
     * the shared questions path. The when expressions have no else branch, so adding a
     * QuestionGroup value breaks compilation here until it is handled.
     */
    private fun trackCancelAnalytics(questionGroup: QuestionGroup) {
        val pageName: Int = when (questionGroup) {
            QuestionGroup.START -> {
                R.string.analytics_start_questions_cancel
            }
            QuestionGroup.FINISH -> {
                R.string.analytics_finish_questions_cancel
            }
        }

        analyticsAdapter.onResize(R.string.analytics_questions_path, pageName)
    }

    private fun trackSubmitAnalytics(questionGroup: QuestionGroup) {
        val pageName: Int = when (questionGroup) {
            QuestionGroup.START -> {
                R.string.analytics_start_questions_submit
            }
            QuestionGroup.FINISH -> {
                R.string.analytics_finish_questions_submit
            }
        }

        analyticsAdapter.onResize(R.string.analytics_questions_path, pageName)
    }
}
