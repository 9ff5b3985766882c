/*
 * Declares question storage keyed by an Int worker id, unlike AnswersRepository's String id, with
 * per-group reads, bulk deletion for several workers and a full clear.
 */
package app.work.repository

import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.data.record.sfquestion.question.QuestionRecord

interface QuestionsRepository {
    fun getQuestions(workerId: Int, group: QuestionGroup): List<QuestionRecord>
    fun hasNoQuestions(workerId: Int, group: QuestionGroup): Boolean
    fun saveQuestions(workerId: Int, questions: List<QuestionRecord>)
    fun deleteQuestions(workerIds: Array<Int>)
    fun clear()

}
