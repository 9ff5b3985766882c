/*
 * DBFlow model pairing an answerId with an optionId, each a Long.
 */
package com.briratro.work.data.record.sfquestion.answer

import com.raizlabs.android.dbflow.structure.BaseModel

class AnswerOptionRecord : BaseModel() {

    var id: Long = 0

    var answerId: Long = 0

    var optionId: Long = 0
}
