/*
 * DBFlow model for one option of a question, with its string value and subQuestionIds.
 */
package com.briratro.work.data.record.sfquestion.question

import com.raizlabs.android.dbflow.structure.BaseModel

class QuestionOptionRecord : BaseModel() {

    var id: Long = 0

    var optionId: Long = 0

    var questionId: Long = 0

    var value: String = ""

    var subQuestionIds: List<Long> = emptyList()
}
