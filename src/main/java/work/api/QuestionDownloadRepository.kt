package work.api

import app.error.ErrorCategory
import com.briratro.work.data.model.QuestionResponse

/**
 * Downloads the start/finish question templates for the given job types.
 */
interface QuestionDownloadRepository {
    fun downloadQuestions(
        jobTypes: Array<Int>,
        success: (List<QuestionResponse>) -> Unit,
        error: (String, ErrorCategory) -> Unit
    )
}
