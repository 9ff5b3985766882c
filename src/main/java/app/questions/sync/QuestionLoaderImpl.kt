/*
 * Joins stored questions with saved answers. It reads one group of a type's questions and the work
 * item's answers for that group, gives each question the first answer that shares its question id,
 * and passes the list to the callback before returning.
 */
package app.questions.sync

import com.briratro.work.data.record.sfquestion.answer.AnswerRecord
import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.data.record.sfquestion.question.QuestionRecord
import app.work.repository.AnswersRepository
import app.work.repository.QuestionsRepository

class QuestionLoaderImpl (
        private val questionsRepository: QuestionsRepository,
        private val answersRepository: AnswersRepository
) : QuestionLoader {

    override fun loadQuestions(workPk: String, typeId: Int, questionGroup: QuestionGroup, callback: (List<QuestionRecord>) -> Unit) {
        val questions = questionsRepository.getQuestions(typeId, questionGroup)
        val answers = answersRepository.getAnswers(workPk, questionGroup)

        attachAnswers(questions, answers)

        callback(questions)
    }

    /**
     * True when questions are stored for this type and group.
     */
    override fun needsQuestionsDownload(typeId: Int, questionGroup: QuestionGroup) =
            !questionsRepository.hasNoQuestions(typeId, questionGroup)

    private fun attachAnswers(questions: List<QuestionRecord>, answers: List<AnswerRecord>) {
        questions.forEach {
            // Replaces any answer already set, so a question with no match ends up with a null
            // answer.
            it.answer = findAnswer(it, answers)
        }
    }

    /**
     * Matching uses the question id alone. With answers for ids 7, 9 and 7, question 7 gets the
     * first of the two.
     */
    private fun findAnswer(question: QuestionRecord, answers: List<AnswerRecord>) = answers
            .asSequence()
            .filter {
                isSameQuestion(it, question)
            }
            .firstOrNull()

    private fun isSameQuestion(it: AnswerRecord, question: QuestionRecord) =
            it.questionId == question.questionId

}
