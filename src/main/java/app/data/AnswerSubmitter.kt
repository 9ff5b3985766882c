/*
 * Sends a list of start and finish answers for one work item to the server. The work key is parsed
 * into a type, sent as its plural name, and an id, and the current user id is added. The outcome
 * goes to a no-argument success callback or, through cry, to the error callback.
 */
package app.data

import app.api.WorkApi
import app.error.ErrorCategory
import app.util2.JobPkParser
import com.briratro.work.data.model.AnswerResponse
import com.briratro.work.data.model.WorkType
import work.api.AnswerSubmitRepository
import work.api.SessionStore

class AnswerSubmitter(
    private val networkBase: SessionStore,
    private val apiInterface: WorkApi
) : AnswerSubmitRepository {

    override fun submitAnswers(
        workPk: String, answers: List<AnswerResponse>,
        success: () -> Unit, error: (String, ErrorCategory) -> Unit
    ) {
        apiInterface.saveStartFinishAnswers(
            networkBase.getUserId(),
            WorkType.pluralNameOf(JobPkParser.parseWorkType(workPk)),
            JobPkParser.parseId(workPk),
            answers
        )
            .subscribe(
                { success() }, { cry(it, error) }
            )
    }

    /**
     * Works the same way as the download path, but with the "Submit answers" label.
     */
    private fun cry(e: Throwable, errorHandler: (String, ErrorCategory) -> Unit) {
        val debugMessage = ErrorCategory.describe(e, "Submit answers")
        val errorCategory = ErrorCategory.fromThrowable(e)
        errorHandler(debugMessage, errorCategory)
    }

}
