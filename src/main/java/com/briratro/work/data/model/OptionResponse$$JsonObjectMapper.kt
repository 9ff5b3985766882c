/*
 * Converts OptionResponse to and from JSON through Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse reads one object key by key. It hands each value to
 * parseField and then skips whatever that left unread, so unknown keys and their nested values are
 * ignored. serialize writes only non-null properties, and the caller decides whether the enclosing
 * braces are written.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `OptionResponse$$JsonObjectMapper` : JsonMapper<OptionResponse>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): OptionResponse? {
        val instance = OptionResponse()

        // A new parser has no current token yet, so it is advanced once. A parser already
        // positioned by an enclosing mapper is left where it is.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // A JSON null, scalar or array in place of the object yields null. skipChildren consumes a
        // whole array so the caller's next token lies past it.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // After a parsed array the parser already sits on END_ARRAY, so this does nothing. For
            // an unknown key holding an object or array it skips the whole value, so the loop
            // resumes at the next key.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: OptionResponse, fieldName: String, jsonParser: JsonParser) {
        if ("optionId" == fieldName) {
            instance.optionId = if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.longValue
        } else if ("subQuestionIds" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val list = ArrayList<Long?>()
                // Null elements are kept as null entries. A non-integer element, or one beyond
                // Long range, makes longValue throw.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.longValue)
                }
                instance.subQuestionIds = list
            } else {
                instance.subQuestionIds = null
            }
        } else if ("text" == fieldName) {
            // Returns null for a JSON null or a nested object. A number or boolean comes back as
            // its text, so 7 becomes "7".
            instance.text = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: OptionResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.optionId != null) {
            jsonGenerator.writeNumberField("optionId", `object`.optionId!!)
        }

        if (`object`.subQuestionIds != null) {
            jsonGenerator.writeFieldName("subQuestionIds")

            jsonGenerator.writeStartArray()
            // Null entries are dropped, so [1, null, 2] is written as [1, 2] and does not
            // round-trip.
            for (element in `object`.subQuestionIds!!) {
                if (element != null) {
                    jsonGenerator.writeNumber(element)
                }
            }
            jsonGenerator.writeEndArray()
        }

        if (`object`.text != null) {
            jsonGenerator.writeStringField("text", `object`.text!!)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
