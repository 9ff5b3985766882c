/*
 * Converts QuestionResponse to and from JSON with Jackson streaming calls. parse reads one object
 * and passes each value to parseField, then skips any subtree that parseField left unread. groupId
 * and inputTypeId are handed to converter objects. Each options element is read and written
 * through the OptionResponse mapper, so nested options follow that mapper's null and skipping
 * rules. Three JSON keys differ from their property names: groupId, inputTypeId and isMandatory
 * fill group, inputType and mandatory. serialize omits null scalars and null lists, and drops null
 * list entries.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.model.converters.QuestionGroupConverter
import app.model.converters.QuestionTypeConverter
import java.io.IOException

class `QuestionResponse$$JsonObjectMapper` : JsonMapper<QuestionResponse>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): QuestionResponse? {
        val instance = QuestionResponse()

        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // After arrays and nested option objects the parser already sits on the closing token,
            // so this does nothing. For an unknown key holding an object or array it skips the
            // whole value.
            jsonParser.skipChildren()
        }

        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: QuestionResponse, fieldName: String, jsonParser: JsonParser) {
        when (fieldName) {
            "displayOrder" -> instance.displayOrder = if (jsonParser.currentToken == JsonToken.VALUE_NULL)
                null
            else
                jsonParser.intValue
            "groupId" -> instance.group = questionGroupConverter.parse(jsonParser)
            "inputTypeId" -> instance.inputType = questionTypeConverter.parse(jsonParser)
            "jobTypeIds" -> {
                if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<Long?>()
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        list.add(if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.longValue)
                    }

                    instance.jobTypeIds = list
                } else {
                    instance.jobTypeIds = null
                }
            }
            "isMandatory" -> instance.mandatory = if (jsonParser.currentToken == JsonToken.VALUE_NULL)
                null
            else
                jsonParser.booleanValue
            "options" -> {
                if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                    val list = ArrayList<OptionResponse?>()
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // The option mapper returns null for a non-object element such as null or
                        // 5, so that element becomes a null entry in the list.
                        list.add(optionResponseMapper.parse(jsonParser))
                    }

                    instance.options = list
                } else {
                    instance.options = null
                }
            }
            "parentId" -> instance.parentId = if (jsonParser.currentToken == JsonToken.VALUE_NULL)
                null
            else
                jsonParser.longValue
            "questionId" -> instance.questionId = if (jsonParser.currentToken == JsonToken.VALUE_NULL)
                null
            else
                jsonParser.longValue
            "text" -> instance.text = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: QuestionResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.displayOrder != null) {
            jsonGenerator.writeNumberField("displayOrder", `object`.displayOrder!!)
        }

        // Both converters are called even when the property is null, and true asks them to write
        // the key themselves.
        questionGroupConverter.serialize(`object`.group, "groupId", true, jsonGenerator)
        questionTypeConverter.serialize(`object`.inputType, "inputTypeId", true, jsonGenerator)

        if (`object`.jobTypeIds != null) {
            jsonGenerator.writeFieldName("jobTypeIds")

            jsonGenerator.writeStartArray()
            for (element in `object`.jobTypeIds!!) {
                if (element != null) {
                    jsonGenerator.writeNumber(element)
                }
            }
            jsonGenerator.writeEndArray()
        }

        if (`object`.mandatory != null) {
            jsonGenerator.writeBooleanField("isMandatory", `object`.mandatory!!)
        }

        if (`object`.options != null) {
            jsonGenerator.writeFieldName("options")

            jsonGenerator.writeStartArray()
            // Null option entries are skipped, and each remaining option gets its own braces, so
            // [option, null] is written as a one-element array.
            for (element in `object`.options!!) {
                if (element != null) {
                    optionResponseMapper.serialize(element, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }

        if (`object`.parentId != null) {
            jsonGenerator.writeNumberField("parentId", `object`.parentId!!)
        }

        if (`object`.questionId != null) {
            jsonGenerator.writeNumberField("questionId", `object`.questionId!!)
        }

        if (`object`.text != null) {
            jsonGenerator.writeStringField("text", `object`.text)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    /**
     * One instance of each converter and of the option mapper is shared by every instance of this
     * mapper. The option mapper is looked up from LoganSquare when the companion is first
     * initialized.
     */
    companion object {
        protected val questionTypeConverter = QuestionTypeConverter()
        protected val questionGroupConverter = QuestionGroupConverter()
        private val optionResponseMapper = LoganSquare.mapperFor(OptionResponse::class.java)
    }
}
