/*
 * Loads one group of a type's questions with a work item's answers attached, and checks whether
 * they need downloading.
 */
package app.questions.sync

import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.data.record.sfquestion.question.QuestionRecord

interface QuestionLoader {
    fun loadQuestions(workPk: String, typeId: Int, questionGroup: QuestionGroup, callback: (List<QuestionRecord>) -> Unit)

    fun needsQuestionsDownload(typeId: Int, questionGroup: QuestionGroup): Boolean
}
