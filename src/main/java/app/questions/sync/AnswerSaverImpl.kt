/*
 * Collects the answer attached to each question, tags it as a user answer linked to its question
 * id and group, and saves the whole list through the answers repository under the work key.
 */
package app.questions.sync

import app.work.repository.AnswersRepository
import com.briratro.work.data.record.sfquestion.answer.AnswerRecord
import com.briratro.work.data.record.sfquestion.answer.AnswerType
import com.briratro.work.data.record.sfquestion.question.QuestionRecord

class AnswerSaverImpl(private val answersRepository: AnswersRepository) : AnswerSaver {

    override fun saveAnswers(workPk: String, questions: List<QuestionRecord>) {
        val userAnswers = buildUserAnswers(questions)
        answersRepository.saveAnswers(workPk, userAnswers)
    }

    /**
     * Mutates the input questions. A question with no answer gets a fresh empty AnswerRecord, so
     * unanswered questions are still saved, as empty user answers, in question order.
     */
    private fun buildUserAnswers(questions: List<QuestionRecord>): List<AnswerRecord> = ArrayList<AnswerRecord>().apply {
        questions.forEach {
            if (it.answer == null) {
                it.answer = AnswerRecord()
            }

            it.answer?.apply {
                answerType = AnswerType.USER
                questionId = it.questionId
                questionGroup = it.questionGroup
            }?.let {
                add(it)
            }
        }
    }
}
