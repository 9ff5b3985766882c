/*
 * Stores the answers carried by a list of question records under one work key.
 */
package app.questions.sync

import com.briratro.work.data.record.sfquestion.question.QuestionRecord

interface AnswerSaver {
    fun saveAnswers(workPk: String, questions: List<QuestionRecord>)
}
