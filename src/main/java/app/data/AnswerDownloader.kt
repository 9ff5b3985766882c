/*
 * Fetches the stored start and finish answers for one work item and hands them to callbacks.
 * JobPkParser splits the work key into a type, which is sent as its plural name, and an id. The
 * request runs on the subscribe scheduler, and results come back on the observe scheduler.
 */
package app.data

import app.api.WorkApi
import app.error.ErrorCategory
import app.scheduler.Scheduler
import app.util2.JobPkParser
import com.briratro.work.data.model.AnswerResponse
import com.briratro.work.data.model.WorkType
import work.api.AnswerDownloadRepository
import work.api.SessionStore

class AnswerDownloader(
    private val scheduler: Scheduler,
    private val networkBase: SessionStore,
    private val apiInterface: WorkApi
) : AnswerDownloadRepository {

    override fun downloadAnswers(
        workPk: String,
        success: (List<AnswerResponse>) -> Unit,
        error: (String, ErrorCategory) -> Unit
    ) {
        apiInterface.getStartFinishAnswers(
            networkBase.getUserId(), WorkType.pluralNameOf(JobPkParser.parseWorkType(workPk)),
            JobPkParser.parseId(workPk))
            .subscribeOn(scheduler.subscribeScheduler())
            .observeOn(scheduler.observeScheduler())
            .subscribe(
                { success(it) },
                { cry(it, error) }
            )
    }

    /**
     * Turns any failure into a debug text labelled "Download answers" plus an ErrorCategory, and
     * passes both to the caller's error callback.
     */
    private fun cry(exception: Throwable, errorHandler: (String, ErrorCategory) -> Unit) {
        val debugMessage = ErrorCategory.describe(exception, "Download answers")
        val errorCategory = ErrorCategory.fromThrowable(exception)
        errorHandler(debugMessage, errorCategory)
    }

}
