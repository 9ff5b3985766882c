package app.viewmodel

import app.questions.ChoiceQuestion
import app.questions.DateQuestion
import app.questions.MultiChoiceQuestion
import app.questions.OptionViewModel
import app.questions.Question
import app.questions.TextQuestion
import com.briratro.work.data.record.sfquestion.question.QuestionRecord
import com.briratro.work.data.record.sfquestion.question.QuestionType

/**
 * Builds the view model of a start or finish question, with its stored answer. Checkbox
 * questions become ChoiceQuestion and dropdown questions MultiChoiceQuestion, the types their
 * views bind.
 */
class Clock3 {

    fun createQuestion(number: String, record: QuestionRecord): Question {
        val answer = record.answer
        val question = when (record.questionType) {
            QuestionType.TEXT -> TextQuestion(number, record.title, record.isMandatory, record.questionId,
                    answer?.text ?: "")
            QuestionType.DATE_TIME -> DateQuestion(number, record.title, record.isMandatory, record.questionId,
                    answer?.dateTime)
            QuestionType.CHECKBOX -> ChoiceQuestion(number, record.title, record.isMandatory, record.questionId,
                    optionsOf(record))
            QuestionType.DROPDOWN -> MultiChoiceQuestion(number, record.title, record.isMandatory, record.questionId,
                    optionsOf(record))
        }
        // Sub-questions are drawn indented and without a number.
        question.isSelected = record.isSubQuestion
        return question
    }

    private fun optionsOf(record: QuestionRecord): List<OptionViewModel> {
        val selectedIds = record.answer?.options?.map { it.optionId } ?: emptyList()
        return record.options.map { OptionViewModel(it.value, selectedIds.contains(it.optionId), it.optionId) }
    }
}
