/*
 * Reads and writes ClockInOutRequest JSON. The mapper handles the id itself and passes both nested
 * objects to the ClockInOut mapper. parse follows the same key loop as the other mappers.
 * serialize writes each key, then lets the nested mapper open and close the inner object.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ClockInOutRequest$$JsonObjectMapper` : JsonMapper<ClockInOutRequest>() {

    /**
     * Looked up when this mapper is built, then shared by clockIn and clockOut on both read and
     * write.
     */
    private val clockInOutMapper: JsonMapper<ClockInOut> = LoganSquare.mapperFor(ClockInOut::class.java)

    override fun parse(jsonParser: JsonParser): ClockInOutRequest? {
        val instance = ClockInOutRequest()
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
            // A nested parse stops on the inner END_OBJECT, where skipChildren has no effect. The
            // call only matters for values that parseField did not consume.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ClockInOutRequest, fieldName: String, jsonParser: JsonParser) {
        if ("clockIn".equals(fieldName)) {
            // A JSON null or other non-object value comes back as null from the nested mapper's
            // own check.
            instance.clockIn = clockInOutMapper.parse(jsonParser)
        } else if ("clockInOutId".equals(fieldName)) {
            // The test is written the other way round from the other mappers, but JSON null still
            // gives null and a number gives its long value.
            instance.clockInOutId = if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.longValue
        } else if ("clockOut".equals(fieldName)) {
            instance.clockOut = clockInOutMapper.parse(jsonParser)
        }
    }

    override fun serialize(instance: ClockInOutRequest, generator: JsonGenerator, writeObjectStart: Boolean) {
        if (writeObjectStart) {
            generator.writeStartObject()
        }
        if (instance.clockIn != null) {
            // The key is written here and the nested mapper, called with true, writes the braces.
            // Leaving out either step produces malformed JSON.
            generator.writeFieldName("clockIn")
            clockInOutMapper.serialize(instance.clockIn, generator, true)
        }
        if (instance.clockInOutId != null) {
            generator.writeNumberField("clockInOutId", instance.clockInOutId as Long)
        }
        if (instance.clockOut != null) {
            generator.writeFieldName("clockOut")
            clockInOutMapper.serialize(instance.clockOut, generator, true)
        }
        if (writeObjectStart) {
            generator.writeEndObject()
        }
    }
}
