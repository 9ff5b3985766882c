/*
 * Single-field LoganSquare JSON model holding completionNotes, which stays null until it is set.
 */
package com.briratro.work.data.model.edit

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class CompletionNotesEdit(
    @JsonField(name = ["completionNotes"])
    var completionNotes: String? = null
)
