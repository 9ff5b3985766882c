/*
 * Uploads the user-entered answers for one work item and question group, then deletes the local
 * copies. n loads the stored answers, converts them with toAnswerResponse and hands them to
 * submitAnswers. On success the group is deleted, and on failure the error category is recorded
 * through setError. Both injected fields must be filled by inject before n runs.
 */
package app.jobs

import app.di4.JobServiceInjector
import app.error.ErrorCategory
import app.model.converters.ISO8601WithoutTimezoneConverter
import app.work.repository.AnswersRepository
import com.briratro.work.ThorApplication
import com.briratro.work.data.model.AnswerResponse
import com.briratro.work.data.record.sfquestion.answer.AnswerRecord
import com.briratro.work.data.record.sfquestion.answer.AnswerType
import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.network.error.NetworkException
import d1.o_2
import d1.q_2
import javax.inject.Inject
import work.api.AnswerSubmitRepository

class SubmitAnswersJob(
        val workPk: String,
        val questionGroup: QuestionGroup) : BaseJob(
        o_2(2)
                .h("SUBMIT_ANSWERS")
                .k()
                .j()
) {

    /**
     * Marked transient, so Java serialization skips it. Only inject fills it, and reading it
     * earlier throws.
     */
    @Transient
    @Inject
    lateinit var submitAnswersService: AnswerSubmitRepository
    @Transient
    @Inject
    lateinit var answersRepository: AnswersRepository

    @Throws(NetworkException::class)
    override fun n() {
        // Answers of any other type are dropped, so only user input is sent.
        val userAnswers = answersRepository.getAnswers(workPk, questionGroup)
                .filter { it.answerType == AnswerType.USER }
                .map { it.toAnswerResponse() }

        submitAnswersService.submitAnswers(workPk, userAnswers,
                { answersRepository.deleteAnswers(workPk, questionGroup) },
                { _,errorCategory -> setError(errorCategory) }
        )

        // Runs after submitAnswers returns, so an error recorded by the failure callback reaches
        // throwPendingError.
        throwPendingError()
    }

    override fun s(throwable: Throwable, runCount: Int, maxRunCount: Int): q_2 {
        val errorCategory = ErrorCategory.fromThrowable(throwable)
        return when {
            // NOT_FOUND, ERROR_WITH_MESSAGE and BAD_REQUEST map to q_2.f. Every other category
            // gets createRetryPolicy().
            errorCategory.isNonRetryable -> q_2.f
            else -> createRetryPolicy()
        }
    }

    override fun l() {}

    override fun m(runCount: Int, throwable: Throwable?) {
        // Deletes the group's stored answers whatever runCount or throwable is passed, just as the
        // success callback does.
        answersRepository.deleteAnswers(workPk, questionGroup)
    }

    override fun inject(application: ThorApplication?) {
        JobServiceInjector.create(application?.getAppComponent()).inject(this)
    }
}

private val ErrorCategory.isNonRetryable: Boolean get() =
    (this == ErrorCategory.NOT_FOUND || this == ErrorCategory.ERROR_WITH_MESSAGE || this == ErrorCategory.BAD_REQUEST)

private fun AnswerRecord.toAnswerResponse(): AnswerResponse {
    val response = AnswerResponse()
    response.questionGroup = questionGroup
    response.questionId = questionId
    if (dateTime != null) {
        // dateTime takes precedence over text, so a record with both sends only the formatted
        // date.
        response.textOption = ISO8601WithoutTimezoneConverter().convertToString(dateTime!!)
    } else {
        response.textOption = text
    }

    response.selectedOptions = options.map { it.optionId }.toList()

    return response
}
