/*
 * Holds one option read from JSON. subQuestionIds defaults to an empty list, so an unset instance
 * serializes as {"subQuestionIds":[]}.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class OptionResponse(
        @JsonField(name = ["optionId"])
        var optionId: Long? = null,
        @JsonField(name = ["text"])
        var text: String? = null,
        @JsonField(name = ["subQuestionIds"])
        var subQuestionIds: List<Long?>? = emptyList()
)
