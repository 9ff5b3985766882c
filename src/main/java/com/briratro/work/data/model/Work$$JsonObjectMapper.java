/*
 * Converts Work objects to and from JSON with LoganSquare, reading and writing each field under
 * its JSON key. parse walks the tokens of one object and passes each field to parseField, which
 * sets the matching property through a setter, a nested mapper for Address, Contact, Coordinates
 * and Status, or a converter for dates and enums. serialize writes the same keys in alphabetical
 * order, leaving out null objects and strings but always writing the numeric ids and the paused
 * flag. The nested mappers and converters are static instances created once when the class loads
 * and shared by every call.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.model.converters.ISO8601Converter;
import app.model.converters.ModelEnumConverter;
import app.model.converters.ModelOneBasedEnumConverter;

import java.io.IOException;

public final class Work$$JsonObjectMapper extends JsonMapper<Work> {
  private static final JsonMapper<Address> COM_BRIRATRO_WORK_DATA_MODEL_ADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Address.class);
  private static final JsonMapper<Contact> COM_BRIRATRO_WORK_DATA_MODEL_CONTACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contact.class);
  private static final JsonMapper<Coordinates> COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Coordinates.class);
  private static final JsonMapper<Status> COM_BRIRATRO_WORK_DATA_MODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Status.class);
  /**
   * These converters match the typeConverter classes declared on the Work fields: ISO8601Converter
   * for the four dates, ModelEnumConverter for priority and ModelOneBasedEnumConverter for
   * workType.
   */
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();
  protected static final ModelEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_JOBPRIORITYCONVERTER = new ModelEnumConverter();
  protected static final ModelOneBasedEnumConverter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_WORKTYPECONVERTER = new ModelOneBasedEnumConverter();

  @Override
  public Work parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Work instance = new Work();
    // When parsing starts before any token has been read, step to the first one so the object
    // check below sees it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null or an array, is skipped and parse returns
    // null instead of a Work.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and parses it; skipChildren then moves
    // past any nested content parseField left unread, such as an unknown field holding an object,
    // so the loop lands on the next name.
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Work instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    // Names that match no branch are ignored and leave the field at its default.
    if ("actualFinishDateTime".equals(fieldName)) {
      instance.setActualFinishDateTime(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("actualStartDateTime".equals(fieldName)) {
      instance.setActualStartDateTime(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("address".equals(fieldName)) {
      instance.setAddress(COM_BRIRATRO_WORK_DATA_MODEL_ADDRESS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("clientName".equals(fieldName)) {
      instance.setClientName(jsonParser.getValueAsString(null));
    } else if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("contact".equals(fieldName)) {
      instance.setContact(COM_BRIRATRO_WORK_DATA_MODEL_CONTACT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("coordinates".equals(fieldName)) {
      instance.setCoordinates(COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      // The JSON key id fills workId; Jackson's getValueAsLong gives 0 for a null or non-numeric
      // value.
      instance.setWorkId(jsonParser.getValueAsLong());
    } else if ("isPaused".equals(fieldName)) {
      // Work has no setter for the paused flag, so the public field is assigned directly.
      instance.isPaused = jsonParser.getValueAsBoolean();
    } else if ("jobId".equals(fieldName)) {
      instance.setJobId(jsonParser.getValueAsLong());
    } else if ("priority".equals(fieldName)) {
      instance.setPriority(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_JOBPRIORITYCONVERTER.parse(jsonParser));
    } else if ("scheduledFinishDateTime".equals(fieldName)) {
      instance.setScheduledFinishDateTime(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("scheduledStartDateTime".equals(fieldName)) {
      instance.setScheduledStartDateTime(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(COM_BRIRATRO_WORK_DATA_MODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("typeId".equals(fieldName)) {
      // An explicit JSON null keeps typeId null instead of becoming the 0 that getValueAsInt would
      // return.
      instance.setTypeId(jsonParser.getCurrentToken() != k3.i_2.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("workType".equals(fieldName)) {
      instance.setWorkType(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_WORKTYPECONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(Work object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getActualFinishDateTime(), "actualFinishDateTime", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getActualStartDateTime(), "actualStartDateTime", true, jsonGenerator);
    // Null nested objects and null strings are left out entirely rather than written as JSON null.
    if (object.getAddress() != null) {
      jsonGenerator.writeFieldName("address");
      COM_BRIRATRO_WORK_DATA_MODEL_ADDRESS__JSONOBJECTMAPPER.serialize(object.getAddress(), jsonGenerator, true);
    }
    if (object.getClientName() != null) {
      jsonGenerator.writeStringField("clientName", object.getClientName());
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getContact() != null) {
      jsonGenerator.writeFieldName("contact");
      COM_BRIRATRO_WORK_DATA_MODEL_CONTACT__JSONOBJECTMAPPER.serialize(object.getContact(), jsonGenerator, true);
    }
    if (object.getCoordinates() != null) {
      jsonGenerator.writeFieldName("coordinates");
      COM_BRIRATRO_WORK_DATA_MODEL_COORDINATES__JSONOBJECTMAPPER.serialize(object.getCoordinates(), jsonGenerator, true);
    }
    // Primitive fields have no null state, so id, isPaused and jobId are always written, as 0 or
    // false when unset.
    jsonGenerator.writeNumberField("id", object.getWorkId());
    jsonGenerator.writeBooleanField("isPaused", object.isPaused());
    jsonGenerator.writeNumberField("jobId", object.getJobId());
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_JOBPRIORITYCONVERTER.serialize(object.getPriority(), "priority", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getScheduledFinishDateTime(), "scheduledFinishDateTime", true, jsonGenerator);
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getScheduledStartDateTime(), "scheduledStartDateTime", true, jsonGenerator);
    if (object.getStatus() != null) {
      jsonGenerator.writeFieldName("status");
      COM_BRIRATRO_WORK_DATA_MODEL_STATUS__JSONOBJECTMAPPER.serialize(object.getStatus(), jsonGenerator, true);
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getTypeId() != null) {
      // Written only when present, matching the null handling on read, so an absent typeId stays
      // absent after a round trip.
      jsonGenerator.writeNumberField("typeId", object.getTypeId());
    }
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_WORKTYPECONVERTER.serialize(object.getWorkType(), "workType", true, jsonGenerator);
    // When writeStartAndEnd is false, the caller must open and close the surrounding object
    // itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
