/*
 * Declares answer storage keyed by a String worker id, read and deleted per question group or
 * cleared for a whole worker.
 */
package app.work.repository

import com.briratro.work.data.record.sfquestion.answer.AnswerRecord
import com.briratro.work.data.record.sfquestion.question.QuestionGroup

interface AnswersRepository {
    fun getAnswers(workerId: String, group: QuestionGroup): List<AnswerRecord>
    fun saveAnswers(workerId: String, answers: List<AnswerRecord>)
    fun deleteAnswers(workerId: String, group: QuestionGroup)
    fun clearAnswers(workerId: String)
}
