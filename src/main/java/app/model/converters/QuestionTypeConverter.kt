/*
 * Stores QuestionType as an integer in LoganSquare JSON and reads it back. The four listed types
 * map to 1, 2, 3 and 5.
 */
package app.model.converters

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter
import com.briratro.work.data.record.sfquestion.question.QuestionType

class QuestionTypeConverter: IntBasedTypeConverter<QuestionType>() {
    /**
     * Null, or any type not listed, is written as 0. getFromInt reads 0 back as TEXT, so such a
     * value does not round-trip.
     */
    override fun convertToInt(type: QuestionType?) = when (type) {
        QuestionType.CHECKBOX -> checkboxValue
        QuestionType.DROPDOWN -> dropdownValue
        QuestionType.TEXT -> textValue
        QuestionType.DATE_TIME -> dateTimeValue
        else -> undefinedValue
    }

    /**
     * Unknown integers, including 0 and 4, fall back to TEXT.
     */
    override fun getFromInt(value: Int) = when (value) {
        checkboxValue -> QuestionType.CHECKBOX
        dropdownValue -> QuestionType.DROPDOWN
        textValue -> QuestionType.TEXT
        dateTimeValue -> QuestionType.DATE_TIME
        else -> QuestionType.TEXT
    }

    companion object {
        private const val undefinedValue = 0
        private const val checkboxValue = 1
        private const val dropdownValue = 2
        private const val textValue = 3
        private const val dateTimeValue = 5
    }
}
