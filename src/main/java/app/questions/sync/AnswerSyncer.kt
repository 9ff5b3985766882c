/*
 * Fetches a work item's answers and reports the outcome through a success or an error callback.
 */
package app.questions.sync

import app.error.ErrorCategory

interface AnswerSyncer {
    fun uploadAnswers(workPk: String, success: () -> Unit, error: (String, ErrorCategory) -> Unit)
}
