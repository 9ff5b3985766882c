/*
 * Downloads the start and finish questions for a set of job type ids for the current user and
 * feeds them to plain success and error callbacks.
 */
package app.data

import app.api.WorkApi
import app.error.ErrorCategory
import com.briratro.work.data.model.QuestionResponse
import work.api.QuestionDownloadRepository
import work.api.SessionStore

class QuestionDownloader (
    private val networkBase: SessionStore,
    private val apiInterface: WorkApi
) : QuestionDownloadRepository {

    override fun downloadQuestions(
        jobTypes: Array<Int>,
        success: (List<QuestionResponse>) -> Unit,
        error: (String, ErrorCategory) -> Unit) {
        apiInterface.getStartFinishQuestions(networkBase.getUserId(), jobTypes)
            .subscribe(
                { success(it) },
                { cry(it, error) }
            )
    }

    /**
     * Labels every failure "Download questions" and pairs that description with the category
     * worked out from the exception.
     */
    private fun cry(exception: Throwable, errorHandler: (String, ErrorCategory) -> Unit) {
        val debugMessage = ErrorCategory.describe(exception, "Download questions")
        val errorCategory = ErrorCategory.fromThrowable(exception)
        errorHandler(debugMessage, errorCategory)
    }

}
