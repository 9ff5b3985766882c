package work.api

import app.error.ErrorCategory
import com.briratro.work.data.model.AnswerResponse

/**
 * Sends the start/finish answers of one work item to the server.
 */
interface AnswerSubmitRepository {
    fun submitAnswers(
        workPk: String, answers: List<AnswerResponse>,
        success: () -> Unit, error: (String, ErrorCategory) -> Unit
    )
}
