/*
 * Holds one answer to a question and maps it to and from JSON with LoganSquare. The wire key
 * "groupId" becomes a QuestionGroup through QuestionGroupConverter, and the other four keys map
 * straight onto properties. equals and hashCode cover all five fields, so two answers read from
 * the same JSON compare equal and can be used as set members or map keys.
 */
package com.briratro.work.data.model

import app.model.converters.QuestionGroupConverter
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.briratro.work.data.record.sfquestion.question.QuestionGroup

@JsonObject
class AnswerResponse(
    @JsonField(name = arrayOf("questionId")) var questionId: Long? = null,
    @JsonField(name = arrayOf("groupId"), typeConverter = QuestionGroupConverter::class) var questionGroup: QuestionGroup? = null,
    @JsonField(name = arrayOf("textOption")) var textOption: String? = null,
    @JsonField(name = arrayOf("dateOption")) var dateOption: String? = null,
    @JsonField(name = arrayOf("selectedOptions")) var selectedOptions: List<Long?>? = null
) {

    /**
     * Compares field by field, and null equals only null. selectedOptions uses List equality, so
     * element order and null entries both count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerResponse) return false

        if (questionId != other.questionId) return false
        if (questionGroup != other.questionGroup) return false
        if (textOption != other.textOption) return false
        if (dateOption != other.dateOption) return false
        if (selectedOptions != other.selectedOptions) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31, and a null field adds 0, so an all-null
     * answer hashes to 0. Any field added to equals must also be added here, or equal objects
     * could hash differently.
     */
    override fun hashCode(): Int {
        var result = questionId?.hashCode() ?: 0
        result = 31 * result + (questionGroup?.hashCode() ?: 0)
        result = 31 * result + (textOption?.hashCode() ?: 0)
        result = 31 * result + (dateOption?.hashCode() ?: 0)
        result = 31 * result + (selectedOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels groupId and dateTime stand for questionGroup and dateOption.
        return "AnswerResponse(questionId=$questionId, groupId=$questionGroup, textOption=$textOption, dateTime=$dateOption, selectedOptions=$selectedOptions)"
    }

}
