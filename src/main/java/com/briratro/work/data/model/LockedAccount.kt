/*
 * The error body of a failed token request. isInvalidGrant tells whether it is the invalid_grant
 * error with one specific description code. Both properties are lateinit and get values only when
 * their keys appear in the parsed JSON.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class LockedAccount {

    companion object {
        const val INVALID_GRANT = "invalid_grant"
        const val INVALID_GRANT_ERROR_CODE = "3735928559"
    }

    @JsonField(name = arrayOf("error"))
    lateinit var error: String

    @JsonField(name = arrayOf("error_description"))
    lateinit var errorDescription: String

    fun isInvalidGrant(): Boolean {
        // The isInitialized checks run first, because reading an unset lateinit property throws.
        // For example, {"error":"invalid_grant"} on its own gives false.
        return ::error.isInitialized && ::errorDescription.isInitialized &&
                error == INVALID_GRANT && errorDescription == INVALID_GRANT_ERROR_CODE
    }

}
