/*
 * Reads and writes LockedAccount JSON. parse walks the keys of one object, and parseField assigns
 * error and error_description as strings while ignoring other keys. serialize writes the two
 * properties under the same snake-case keys.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `LockedAccount$$JsonObjectMapper` : JsonMapper<LockedAccount>() {

    override fun parse(jsonParser: JsonParser): LockedAccount? {
        val instance = LockedAccount()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object response body, such as an array or a bare string, is skipped and yields
        // null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            // skipChildren passes over object or array values under keys this mapper does not
            // read.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: LockedAccount, fieldName: String, jsonParser: JsonParser) {
        if ("error".equals(fieldName)) {
            // getValueAsString turns a number such as 400 into the text "400".
            instance.error = jsonParser.getValueAsString(null)
        } else if ("error_description".equals(fieldName)) {
            instance.errorDescription = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(instance: LockedAccount, generator: JsonGenerator, writeObjectStart: Boolean) {
        // Passing false writes only the two fields into an object the caller has already opened.
        if (writeObjectStart) {
            generator.writeStartObject()
        }
        if (instance.error != null) {
            generator.writeStringField("error", instance.error)
        }
        if (instance.errorDescription != null) {
            generator.writeStringField("error_description", instance.errorDescription)
        }
        if (writeObjectStart) {
            generator.writeEndObject()
        }
    }
}
