/*
 * DBFlow model holding one answer to a question, keyed by questionId and workPk, defaulting to the
 * START group and USER type.
 */
package com.briratro.work.data.record.sfquestion.answer

import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.Date

open class AnswerRecord : BaseModel() {

    var id: Long = 0

    var questionId: Long = 0

    var text: String? = null

    var workPk: String = ""

    var dateTime: Date? = null

    var questionGroup: QuestionGroup = QuestionGroup.START

    var answerType: AnswerType = AnswerType.USER

    var hasChanged: Boolean = false

    /**
     * Starts empty, so callers can iterate it without null checks.
     */
    var options: List<AnswerOptionRecord> = emptyList()
}
