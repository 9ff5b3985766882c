/*
 * Reads and writes FieldUserSettings JSON. parseField fills the properties by key, sends clockIn
 * through the ClockInOut mapper from LoganSquare, and ignores unknown keys. serialize always
 * writes isClockedIn. It writes the nullable fields only when they are set.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `FieldUserSettings$$JsonObjectMapper` : JsonMapper<FieldUserSettings>() {

    /**
     * Resolved once when this mapper is built and used for the clockIn key in both directions.
     */
    private val clockInOutMapper: JsonMapper<ClockInOut> = LoganSquare.mapperFor(ClockInOut::class.java)

    override fun parse(jsonParser: JsonParser): FieldUserSettings? {
        val instance = FieldUserSettings()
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
            // skipChildren passes over object or array values that parseField did not read.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: FieldUserSettings, fieldName: String, jsonParser: JsonParser) {
        if ("clockIn".equals(fieldName)) {
            instance.clockIn = clockInOutMapper.parse(jsonParser)
        } else if ("clockInOutId".equals(fieldName)) {
            // A JSON null keeps the id null rather than 0.
            instance.clockInOutId = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.longValue else null
        } else if ("isClockedIn".equals(fieldName)) {
            // booleanValue needs a true or false token; Jackson throws on a JSON null or any other
            // type instead of leaving the default false.
            instance.clockedIn = jsonParser.booleanValue
        } else if ("trackingGuid".equals(fieldName)) {
            // A JSON null, object or array gives null. Other scalars come back as text, so the
            // number 42 becomes "42".
            instance.trackingGuid = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(instance: FieldUserSettings, generator: JsonGenerator, writeObjectStart: Boolean) {
        if (writeObjectStart) {
            generator.writeStartObject()
        }
        if (instance.clockIn != null) {
            generator.writeFieldName("clockIn")
            clockInOutMapper.serialize(instance.clockIn, generator, true)
        }
        if (instance.clockInOutId != null) {
            generator.writeNumberField("clockInOutId", instance.clockInOutId as Long)
        }
        // Written even when false, because the property cannot be null.
        generator.writeBooleanField("isClockedIn", instance.clockedIn)
        if (instance.trackingGuid != null) {
            generator.writeStringField("trackingGuid", instance.trackingGuid)
        }
        if (writeObjectStart) {
            generator.writeEndObject()
        }
    }
}
