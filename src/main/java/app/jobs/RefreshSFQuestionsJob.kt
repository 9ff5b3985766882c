/*
 * Downloads setup questions for the given job type ids and replaces the matching stored questions.
 * n passes jobTypes and two lambdas to downloadQuestions. The list lambda stores the response and
 * then updates the download controller and event bus. The error lambda records the category with
 * setError and then does the same. storeQuestions clears all questions when jobTypes is empty, and
 * otherwise deletes only those types. It then copies each root question's job type ids onto its
 * sub-questions, gathers every distinct job type id, and saves one converted record list per id.
 * The controller is only updated when jobTypes is empty, and events are only posted when
 * notifyOnComplete is set.
 */
package app.jobs

import ae.c_2
import app.di4.JobServiceInjector
import app.error.ErrorCategory
import app.keys.OnQuestionsUpdatedEvent
import app.questions.sync.QuestionsDownloadController
import app.work.repository.QuestionsRepository
import com.briratro.work.ThorApplication
import com.briratro.work.data.model.QuestionResponse
import com.briratro.work.data.record.sfquestion.question.QuestionOptionRecord
import com.briratro.work.data.record.sfquestion.question.QuestionRecord
import com.briratro.work.network.error.NetworkException
import d1.o_2
import d1.q_2
import javax.inject.Inject
import work.api.QuestionDownloadRepository

class RefreshSFQuestionsJob(private val jobTypes: Array<Int>, private val notifyOnComplete: Boolean) : BaseJob(o_2(1).h(TAG).k().j()) {

    @Transient @Inject lateinit var questionsDownloadController: QuestionsDownloadController
    @Transient @Inject lateinit var syncService: QuestionDownloadRepository
    @Transient @Inject lateinit var questionsRepository: QuestionsRepository
    @Transient @Inject lateinit var eventBus: c_2

    @Throws(NetworkException::class)
    override fun n() {

        syncService.downloadQuestions(jobTypes,
                { questionResponse: List<QuestionResponse> ->
                    storeQuestions(questionResponse)
                    handleSyncError()
                },
                { _, errorCategory ->
                    setError(errorCategory)
                    handleSyncSuccess()
                }
        )

        throwPendingError()
    }

    private fun shouldClearQuestions(): Boolean {
        return isJobTypesEmpty()
    }

    // Follows the parent chain up to the root question and returns its job type ids.
    fun findParentChain(questions: List<QuestionResponse>, questionId: Long?): MutableList<Long?>? {
        // Example: with question 1 (no parent, job types [5, 6]), question 2 (parent 1) and
        // question 3 (parent 2), a call for id 2 looks up 2, then 1, and returns [5, 6]. An id
        // absent from the list at any step gives null.
        val response = questions.firstOrNull { question -> question.questionId == questionId }
        response?.let {
            if (it.parentId == null) {
                return it.jobTypeIds
            }
            return findParentChain(questions, it.parentId)
        }

        return null
    }

    private fun storeQuestions(questionsResponse: List<QuestionResponse>) {
        if (shouldClearQuestions()) {
            // An empty jobTypes counts as a full download, so every stored question is removed
            // instead of a per-type delete with no types.
            questionsRepository.clear()
        } else {
            questionsRepository.deleteQuestions(jobTypes)
        }
        // This must run before collectQuestionIds and buildRecordsForJobType. Sub-questions get
        // their root's job type ids here, so they are counted and filtered under the same types as
        // their root.
        linkSubQuestionParents(questionsResponse)
        val questionIdsSet = collectQuestionIds(questionsResponse)
        for (jobTypeId in questionIdsSet) {
            val questionRecords = buildRecordsForJobType(jobTypeId, questionsResponse)
            questionsRepository.saveQuestions(jobTypeId.toInt(), questionRecords)
        }
    }

    private fun linkSubQuestionParents(questionsResponse: List<QuestionResponse>) {
        val subQuestions = questionsResponse.filter { questionResponse -> questionResponse.parentId != null }
        for (response in subQuestions) {
            // This replaces any job type ids the server sent for the sub-question with the ids
            // found at the root of its parent chain.
            response.jobTypeIds = findParentChain(questionsResponse, response.parentId)
        }
    }

    private fun collectQuestionIds(questionsResponse: List<QuestionResponse>): MutableSet<Long> {
        // LinkedHashSet drops duplicate ids and keeps first-seen order, so each job type is saved
        // once, in response order.
        val idsSet = LinkedHashSet<Long>()
        questionsResponse.forEach{ question ->
            question.jobTypeIds?.forEach { typeId ->
                idsSet.add(typeId!!.toLong())
            }
        }
        return idsSet
    }

    private fun buildRecordsForJobType(jobTypeId: Long, questionsResponse: List<QuestionResponse>): List<QuestionRecord> {
        // A question listed under several job types is converted once per type, and each copy
        // carries that jobTypeId.
        val questions = questionsResponse.filter { question -> question.jobTypeIds!!.contains(jobTypeId) }
        return questions.map { sfQuestion  ->  toQuestionRecord(jobTypeId.toInt(), sfQuestion) }
    }

    private fun handleSyncSuccess() {
        updateDownloadController(false)
        if (notifyOnComplete) {
            postSyncEvent()
        }
    }

    private fun handleSyncError() {
        updateDownloadController(true)
        if (notifyOnComplete) {
            postSyncErrorEvent()
        }
    }

    private fun updateDownloadController(hasError: Boolean) {
        // Only a full download, with empty jobTypes, updates the controller; per-type refreshes
        // leave it unchanged.
        if (isJobTypesEmpty()) {
            questionsDownloadController.setQuestionsDownloaded(hasError)
        }
    }

    private fun postSyncEvent() {
        eventBus.j(createSyncEvent(false))
    }

    private fun postSyncErrorEvent() {
        eventBus.j(createSyncEvent(true))
    }

    private fun createSyncEvent(hasError: Boolean): OnQuestionsUpdatedEvent {
        return OnQuestionsUpdatedEvent(hasError, ad.a_2.a(jobTypes))
    }

    private fun isJobTypesEmpty(): Boolean {
        return jobTypes.size == 0
    }

    private fun isNonRetryable(category: ErrorCategory): Boolean {
        return category === ErrorCategory.NOT_FOUND
                || category === ErrorCategory.ERROR_WITH_MESSAGE
                || category === ErrorCategory.BAD_REQUEST
    }

    public override fun s(throwable: Throwable, attemptsSoFar: Int, maxAttempts: Int): q_2 {
        val errorCategory = ErrorCategory.fromThrowable(throwable)
        // NOT_FOUND, ERROR_WITH_MESSAGE and BAD_REQUEST return q_2.f; every other category gets
        // baseRetry.
        if (isNonRetryable(errorCategory))
            return q_2.f

        return baseRetry
    }

    override fun m(attemptsSoFar: Int, throwable: Throwable?) {

    }

    override fun l() {

    }

    companion object {
        private const val TAG = "RefreshSFQuestions"
    }

    override fun inject(thoApplication: ThorApplication?) {
        JobServiceInjector.get(thoApplication?.getAppComponent()).injectRefreshSFQuestionsJob(this)
    }

    private fun toQuestionRecord(jobTypeId: Int, questionResponse: QuestionResponse): QuestionRecord {
        val questionRecord = QuestionRecord()
        // Every field copied here except parentId and options is asserted non-null, so a response
        // missing any of them makes the conversion throw.
        questionRecord.questionId = questionResponse.questionId!!
        questionRecord.questionGroup = questionResponse.group!!
        questionRecord.title = questionResponse.text!!
        questionRecord.isMandatory = questionResponse.mandatory!!
        questionRecord.questionType = questionResponse.inputType!!
        questionRecord.jobType = jobTypeId
        // A question counts as a sub-question exactly when it has a parentId, matching the filter
        // in linkSubQuestionParents.
        questionRecord.isSubQuestion = questionResponse.parentId != null
        questionRecord.displayOrder = questionResponse.displayOrder!!
        // Options start as an empty list, so a question without options keeps an empty, non-null
        // list. Each converted option is appended with +, which builds a new list every time.
        questionRecord.options = ArrayList()
        questionRecord.parentId = questionResponse.parentId

        val options = questionResponse.options
        if (options != null) {
            // Null option entries are dropped, and each remaining option must have an id and a
            // text. subQuestionIds is copied only when present, with null ids removed.
            for (optionResponse in options.filterNotNull()) {
                val questionOptionRecord = QuestionOptionRecord()
                questionOptionRecord.optionId = optionResponse.optionId!!
                questionOptionRecord.value = optionResponse.text!!
                if (optionResponse.subQuestionIds != null) {
                    questionOptionRecord.subQuestionIds = optionResponse.subQuestionIds!!.filterNotNull()
                }
                questionRecord.options = questionRecord.options + questionOptionRecord
            }
        }

        return questionRecord
    }
}
