/*
 * Submits the stored answers for one question group of a work item.
 */
package app.questions.sync

import com.briratro.work.data.record.sfquestion.question.QuestionGroup

interface AnswerSubmitter {
    fun submitAnswers(workPk: String, questionGroup: QuestionGroup)
}
