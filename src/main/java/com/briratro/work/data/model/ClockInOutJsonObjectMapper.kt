/*
 * Reads and writes ClockInOut JSON. parse loops over the keys of one object and routes each value
 * to parseField. serialize writes entry through ISO8601Converter and writes each coordinate only
 * when it is set. The request and settings mappers get this mapper through LoganSquare.mapperFor
 * to handle their nested clockIn and clockOut objects.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.model.converters.ISO8601Converter

class `ClockInOut$$JsonObjectMapper` : JsonMapper<ClockInOut>() {

    /**
     * One converter instance, used for entry on both read and write.
     */
    protected val iso8601Converter: ISO8601Converter = ISO8601Converter()

    override fun parse(jsonParser: JsonParser): ClockInOut? {
        val instance = ClockInOut()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value is skipped and produces null, which the outer mappers store as a
        // missing clockIn or clockOut.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            // skipChildren passes over object or array values that parseField did not read, such
            // as unknown keys.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ClockInOut, fieldName: String, jsonParser: JsonParser) {
        if ("entry".equals(fieldName)) {
            instance.entry = iso8601Converter.parse(jsonParser)
        } else if ("latitude".equals(fieldName)) {
            // A JSON null keeps latitude null; otherwise the number is read as a Double.
            instance.latitude = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.doubleValue else null
        } else if ("longitude".equals(fieldName)) {
            instance.longitude = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.doubleValue else null
        }
    }

    override fun serialize(instance: ClockInOut, generator: JsonGenerator, writeObjectStart: Boolean) {
        if (writeObjectStart) {
            generator.writeStartObject()
        }
        // The converter gets the key and the date even when the date is null.
        iso8601Converter.serialize(instance.entry, "entry", true, generator)
        if (instance.latitude != null) {
            // The cast is needed because a mutable property cannot be smart-cast after its null
            // check.
            generator.writeNumberField("latitude", instance.latitude as Double)
        }
        if (instance.longitude != null) {
            generator.writeNumberField("longitude", instance.longitude as Double)
        }
        if (writeObjectStart) {
            generator.writeEndObject()
        }
    }
}
