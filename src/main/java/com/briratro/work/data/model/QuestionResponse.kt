/*
 * Holds one question read from JSON, including its options, with every property nullable. options
 * defaults to an empty list but jobTypeIds defaults to null, so an unset instance serializes
 * "options":[] and no jobTypeIds key. toString is replaced, while equals, hashCode and copy still
 * come from the data class over all nine properties.
 */
package com.briratro.work.data.model

import app.model.converters.QuestionGroupConverter
import app.model.converters.QuestionTypeConverter
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.data.record.sfquestion.question.QuestionType

@JsonObject
data class QuestionResponse(
        @JsonField(name = ["questionId"])
        var questionId: Long? = null,
        @JsonField(name = ["groupId"], typeConverter = QuestionGroupConverter::class)
        var group: QuestionGroup? = null,
        @JsonField(name = ["jobTypeIds"])
        var jobTypeIds: MutableList<Long?>? = null,
        @JsonField(name = ["text"])
        var text: String? = null,
        @JsonField(name = ["inputTypeId"], typeConverter = QuestionTypeConverter::class)
        var inputType: QuestionType? = null,
        @JsonField(name = ["parentId"])
        var parentId: Long? = null,
        @JsonField(name = ["displayOrder"])
        var displayOrder: Int? = null,
        @JsonField(name = ["isMandatory"])
        var mandatory: Boolean? = null,
        @JsonField(name = ["options"])
        var options: List<OptionResponse?>? = emptyList()
) {

    /**
     * The labels groupId, jobTypeId and inputTypeId differ from the property names group,
     * jobTypeIds and inputType. Text searches over this output must use the labels.
     */
    override fun toString(): String {
        return "QuestionResponse(questionId=$questionId, " +
                "groupId=$group, " +
                "jobTypeId=$jobTypeIds, " +
                "text=$text, " +
                "inputTypeId=$inputType, " +
                "parentId=$parentId, " +
                "displayOrder=$displayOrder, " +
                        "mandatory=$mandatory, " +
                        "options=$options" +
                ")"
    }
}
