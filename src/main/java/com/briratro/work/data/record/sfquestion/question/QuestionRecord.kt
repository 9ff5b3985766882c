/*
 * DBFlow model describing a question: its title, group, type, options, an optional AnswerRecord
 * and a parentId when it is a sub-question.
 */
package com.briratro.work.data.record.sfquestion.question

import com.briratro.work.data.record.sfquestion.answer.AnswerRecord
import com.raizlabs.android.dbflow.structure.BaseModel

open class QuestionRecord : BaseModel() {

    companion object {
        /**
         * Zero marks a question with no job type; jobType defaults to it.
         */
        const val EMPTY_JOB_TYPE_ID: Int = 0
    }

    var id: Long = 0

    var questionId: Long = 0

    var title: String = ""

    var questionGroup: QuestionGroup = QuestionGroup.START

    var questionType: QuestionType = QuestionType.TEXT

    var options: List<QuestionOptionRecord> = emptyList()

    var jobType: Int = EMPTY_JOB_TYPE_ID

    var isMandatory: Boolean = false

    /**
     * Stays null until an answer is attached.
     */
    var answer: AnswerRecord? = null

    var displayOrder: Int = 0

    var isSubQuestion: Boolean = false

    var parentId: Long? = null
}
