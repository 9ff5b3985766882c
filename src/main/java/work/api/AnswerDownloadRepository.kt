package work.api

import app.error.ErrorCategory
import com.briratro.work.data.model.AnswerResponse

/**
 * Downloads the start/finish answers stored on the server for one work item.
 */
interface AnswerDownloadRepository {
    fun downloadAnswers(
        workPk: String,
        success: (List<AnswerResponse>) -> Unit,
        error: (String, ErrorCategory) -> Unit
    )
}
