/*
 * Reads and writes AnswerResponse JSON for LoganSquare. parse walks the keys of one object and
 * hands each value token to parseField, which fills the matching property and ignores unknown
 * keys. serialize writes the set properties back under the same keys. The groupId value is read
 * and written only through the one QuestionGroupConverter held by the mapper.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.model.converters.QuestionGroupConverter

class `AnswerResponse$$JsonObjectMapper` : JsonMapper<AnswerResponse>() {

    /**
     * Created once per mapper and shared by parse and serialize for the groupId key.
     */
    protected val questionGroupConverter: QuestionGroupConverter = QuestionGroupConverter()

    override fun parse(jsonParser: JsonParser): AnswerResponse? {
        val instance = AnswerResponse()
        // A fresh parser has no current token, so it is advanced once. A parser that is already on
        // a value, as when this object is nested inside another, is left where it is.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any non-object value, such as a JSON null or an array, is consumed and yields null
        // rather than an empty instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass reads the key, steps onto its value and fills the property. skipChildren then
        // jumps past any object or array value that parseField left unread, so the next nextToken
        // lands on the following key.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: AnswerResponse, fieldName: String, jsonParser: JsonParser) {
        if ("dateOption".equals(fieldName)) {
            instance.dateOption = jsonParser.getValueAsString(null)
        } else if ("groupId".equals(fieldName)) {
            instance.questionGroup = questionGroupConverter.parse(jsonParser)
        } else if ("questionId".equals(fieldName)) {
            // A JSON null stays null instead of becoming 0.
            instance.questionId = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.longValue else null
        } else if ("selectedOptions".equals(fieldName)) {
            // Builds a new list from the array, so [1, null, 3] becomes three entries with null in
            // the middle. A non-array value, such as null or a single number, sets the property to
            // null.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val list = ArrayList<Long?>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.longValue)
                }
                instance.selectedOptions = list
            } else {
                instance.selectedOptions = null
            }
        } else if ("textOption".equals(fieldName)) {
            instance.textOption = jsonParser.getValueAsString(null)
        }
    }

    /**
     * Passing false writes only the fields, into an object the caller has already opened.
     */
    override fun serialize(instance: AnswerResponse, generator: JsonGenerator, writeObjectStart: Boolean) {
        if (writeObjectStart) {
            generator.writeStartObject()
        }
        if (instance.dateOption != null) {
            generator.writeStringField("dateOption", instance.dateOption)
        }
        // This is the only field with no null check here: the converter receives the key name and
        // the possibly null group.
        questionGroupConverter.serialize(instance.questionGroup, "groupId", true, generator)
        if (instance.questionId != null) {
            generator.writeNumberField("questionId", instance.questionId as Long)
        }
        val selectedOptions = instance.selectedOptions
        if (selectedOptions != null) {
            generator.writeFieldName("selectedOptions")
            generator.writeStartArray()
            // Null entries are dropped on write, so [1, null, 3] goes out as [1,3] and does not
            // round-trip.
            for (selectedOptionsItem in selectedOptions) {
                if (selectedOptionsItem != null) {
                    generator.writeNumber(selectedOptionsItem)
                }
            }
            generator.writeEndArray()
        }
        if (instance.textOption != null) {
            generator.writeStringField("textOption", instance.textOption)
        }
        if (writeObjectStart) {
            generator.writeEndObject()
        }
    }
}
