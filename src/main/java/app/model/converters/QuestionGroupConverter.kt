/*
 * Stores QuestionGroup as an integer in LoganSquare JSON: START is written as 1, and every other
 * group, null included, is written as 2.
 */
package app.model.converters

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter
import com.briratro.work.data.record.sfquestion.question.QuestionGroup

class QuestionGroupConverter: IntBasedTypeConverter<QuestionGroup>() {

    override fun convertToInt(group: QuestionGroup?) = when (group) {
        QuestionGroup.START -> starValue
        else -> finishValue
    }

    /**
     * Any integer other than 1, such as 0 or 2, reads back as FINISH.
     */
    override fun getFromInt(value: Int) = if (value == starValue) {
        QuestionGroup.START
    } else {
        QuestionGroup.FINISH
    }

    companion object {
        private const val starValue = 1
        private const val finishValue = 2
    }
}
