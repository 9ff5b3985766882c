/*
 * Converts job detail records between JSON and JobDetails objects in both directions, using one
 * mapper per nested type, each obtained once from LoganSquare. Reading goes through parse, which
 * walks the object's fields and hands each name and value to parseField. Names this class does not
 * recognise fall through to the Work mapper, so inherited fields land on the same instance.
 * Writing emits this class's non-null fields first, then asks the Work mapper to append its own
 * fields inside the same braces, so parent and child share one JSON object.
 */
package com.briratro.work.data.model.details;

import app.model.converters.ISO8601Converter;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.Work;

import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import k3.i_2;

public final class JobDetails$$JsonObjectMapper extends JsonMapper<JobDetails> {
  /**
   * Mapper for the Work superclass: it receives every field name this class does not match, and on
   * output it writes the inherited fields.
   */
  private static final JsonMapper<Work> parentObjectMapper = LoganSquare.mapperFor(Work.class);
  /**
   * Converter used for createdDateTime in both directions, matching the typeConverter named on
   * that field in JobDetails.
   */
  protected static final ISO8601Converter COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER = new ISO8601Converter();
  private static final JsonMapper<Equipment> EQUIPMENT_MAPPER = LoganSquare.mapperFor(Equipment.class);
  private static final JsonMapper<Part> PART_MAPPER = LoganSquare.mapperFor(Part.class);
  private static final JsonMapper<Signature> SIGNATURE_MAPPER = LoganSquare.mapperFor(Signature.class);
  private static final JsonMapper<BillingDetails> BILLING_DETAILS_MAPPER = LoganSquare.mapperFor(BillingDetails.class);
  private static final JsonMapper<ClientSummary> CLIENT_SUMMARY_MAPPER = LoganSquare.mapperFor(ClientSummary.class);
  private static final JsonMapper<StatusEvent> STATUS_EVENT_MAPPER = LoganSquare.mapperFor(StatusEvent.class);
  /**
   * Serves both the files and the photos lists, since both hold File elements.
   */
  private static final JsonMapper<File> FILE_MAPPER = LoganSquare.mapperFor(File.class);

  @Override
  public JobDetails parse(JsonParser jsonParser) throws IOException {
    JobDetails instance = new JobDetails();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // the value, as when this mapper is called for a nested field, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, has its nested content
    // skipped and yields null instead of a half-filled instance.
    if (jsonParser.getCurrentToken() != i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn starts on a field name: the name is read, the parser moves onto its value, and
    // parseField consumes what it recognises. skipChildren then skips any object or array left
    // unread, so the next nextToken lands on the following field name or on END_OBJECT. When a
    // name appears twice, the later value overwrites the earlier one.
    while (jsonParser.nextToken() != i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(JobDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("billingDetails".equals(fieldName)) {
      instance.setBillingDetails(BILLING_DETAILS_MAPPER.parse(jsonParser));
    } else if ("client".equals(fieldName)) {
      instance.setClient(CLIENT_SUMMARY_MAPPER.parse(jsonParser));
    } else if ("completionNotes".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, so an explicit null clears the field;
      // numbers and booleans come back as their text.
      instance.setCompletionNotes(jsonParser.getValueAsString(null));
    } else if ("createdDateTime".equals(fieldName)) {
      instance.setCreatedDateTime(COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.parse(jsonParser));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("equipment".equals(fieldName)) {
      // A list is built only when the value is an array. A JSON null or any other token stores
      // null rather than an empty list.
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        java.util.ArrayList<Equipment> collection1 = new java.util.ArrayList<Equipment>();
        // Each element mapper starts on the element's first token and leaves the parser on its
        // last, so the next nextToken reaches either the next element or END_ARRAY. For example,
        // an array of two objects yields a list of two entries.
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          collection1.add(EQUIPMENT_MAPPER.parse(jsonParser));
        }
        instance.setEquipment(collection1);
      } else {
        instance.setEquipment(null);
      }
    } else if ("files".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        java.util.ArrayList<File> collection2 = new java.util.ArrayList<File>();
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          collection2.add(FILE_MAPPER.parse(jsonParser));
        }
        instance.setFiles(collection2);
      } else {
        instance.setFiles(null);
      }
    } else if ("numberOfClientCustomFields".equals(fieldName)) {
      // VALUE_NULL maps to a null Integer; any other token is read with getValueAsInt and boxed,
      // so 3 in the JSON is stored as 3.
      instance.setNumberOfClientCustomFields((Integer) ((jsonParser.getCurrentToken() != i_2.VALUE_NULL) ? jsonParser.getValueAsInt() : null));
    } else if ("numberOfJobCustomFields".equals(fieldName)) {
      instance.setNumberOfJobCustomFields((Integer) ((jsonParser.getCurrentToken() != i_2.VALUE_NULL) ? jsonParser.getValueAsInt() : null));
    } else if ("numberOfTeldeRio".equals(fieldName)) {
      instance.setNumberOfTeldeRio((Integer) ((jsonParser.getCurrentToken() != i_2.VALUE_NULL) ? jsonParser.getValueAsInt() : null));
    } else if ("numberOfSiteCustomFields".equals(fieldName)) {
      instance.setNumberOfSiteCustomFields((Integer) ((jsonParser.getCurrentToken() != i_2.VALUE_NULL) ? jsonParser.getValueAsInt() : null));
    } else if ("parts".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        java.util.ArrayList<Part> collection3 = new java.util.ArrayList<Part>();
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          collection3.add(PART_MAPPER.parse(jsonParser));
        }
        instance.setParts(collection3);
      } else {
        instance.setParts(null);
      }
    } else if ("photos".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        java.util.ArrayList<File> collection5 = new java.util.ArrayList<File>();
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          collection5.add(FILE_MAPPER.parse(jsonParser));
        }
        instance.setPhotos(collection5);
      } else {
        instance.setPhotos(null);
      }
    } else if ("signatures".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        java.util.ArrayList<Signature> collection6 = new java.util.ArrayList<Signature>();
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          collection6.add(SIGNATURE_MAPPER.parse(jsonParser));
        }
        instance.setSignatures(collection6);
      } else {
        instance.setSignatures(null);
      }
    } else if ("siteId".equals(fieldName)) {
      // Same null handling as the counts, but boxed to Long for the site id.
      instance.setSiteId((Long) ((jsonParser.getCurrentToken() != i_2.VALUE_NULL) ? jsonParser.getValueAsLong() : null));
    } else if ("siteName".equals(fieldName)) {
      instance.setSiteName(jsonParser.getValueAsString(null));
    } else if ("specialInstructions".equals(fieldName)) {
      instance.setSpecialInstructions(jsonParser.getValueAsString(null));
    } else if ("timeline".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == i_2.START_ARRAY) {
        java.util.ArrayList<StatusEvent> collection8 = new java.util.ArrayList<StatusEvent>();
        while (jsonParser.nextToken() != i_2.END_ARRAY) {
          collection8.add(STATUS_EVENT_MAPPER.parse(jsonParser));
        }
        // JobDetails has no setter for timeline, so the list is written to the public field
        // directly.
        instance.timeline = collection8;
      } else {
        instance.timeline = null;
      }
    } else {
      // Unmatched names, including all inherited Work fields, go to the Work mapper with the
      // parser still on the value. The outer loop's skipChildren covers any nested value that
      // mapper leaves unread.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(JobDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out entirely rather than written as JSON null, so parsing the output
    // leaves them at their defaults.
    if (object.getBillingDetails() != null) {
      jsonGenerator.writeFieldName("billingDetails");
      BILLING_DETAILS_MAPPER.serialize(object.getBillingDetails(), jsonGenerator, true);
    }

    if (object.getClient() != null) {
      jsonGenerator.writeFieldName("client");
      CLIENT_SUMMARY_MAPPER.serialize(object.getClient(), jsonGenerator, true);
    }

    if (object.getCompletionNotes() != null) {
      jsonGenerator.writeStringField("completionNotes", object.getCompletionNotes());
    }

    // Unlike the other fields, there is no null check here: the date, its field name and true are
    // handed to the converter, which writes the field itself.
    COM_BRIRATRO_WORK_DATA_MODEL_CONVERTER_ISO8601CONVERTER.serialize(object.getCreatedDateTime(), "createdDateTime", true, jsonGenerator);
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }

    List<Equipment> equipmentList = object.getEquipment();
    if (equipmentList != null) {
      jsonGenerator.writeFieldName("equipment");
      jsonGenerator.writeStartArray();
      // Null elements are skipped, so a list of a, null and b is written as a two-element array
      // and reads back with two entries.
      for (Equipment element : equipmentList) {
        if (element != null) {
          EQUIPMENT_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<File> fileList = object.getFiles();
    if (fileList != null) {
      jsonGenerator.writeFieldName("files");
      jsonGenerator.writeStartArray();
      for (File element : fileList) {
        if (element != null) {
          FILE_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getNumberOfClientCustomFields() != null) {
      jsonGenerator.writeNumberField("numberOfClientCustomFields", object.getNumberOfClientCustomFields());
    }

    if (object.getNumberOfJobCustomFields() != null) {
      jsonGenerator.writeNumberField("numberOfJobCustomFields", object.getNumberOfJobCustomFields());
    }

    if (object.getNumberOfTeldeRio() != null) {
      jsonGenerator.writeNumberField("numberOfTeldeRio", object.getNumberOfTeldeRio());
    }

    if (object.getNumberOfSiteCustomFields() != null) {
      jsonGenerator.writeNumberField("numberOfSiteCustomFields", object.getNumberOfSiteCustomFields());
    }

    List<Part> partList = object.getParts();
    if (partList != null) {
      jsonGenerator.writeFieldName("parts");
      jsonGenerator.writeStartArray();
      for (Part element : partList) {
        if (element != null) {
          PART_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<File> photoList = object.getPhotos();
    if (photoList != null) {
      jsonGenerator.writeFieldName("photos");
      jsonGenerator.writeStartArray();
      for (File element : photoList) {
        if (element != null) {
          FILE_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<Signature> signatureList = object.getSignatures();
    if (signatureList != null) {
      jsonGenerator.writeFieldName("signatures");
      jsonGenerator.writeStartArray();
      for (Signature element : signatureList) {
        if (element != null) {
          SIGNATURE_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getSiteId() != null) {
      jsonGenerator.writeNumberField("siteId", object.getSiteId());
    }

    if (object.getSiteName() != null) {
      jsonGenerator.writeStringField("siteName", object.getSiteName());
    }

    if (object.getSpecialInstructions() != null) {
      jsonGenerator.writeStringField("specialInstructions", object.getSpecialInstructions());
    }

    List<StatusEvent> timelineList = object.timeline;
    if (timelineList != null) {
      jsonGenerator.writeFieldName("timeline");
      jsonGenerator.writeStartArray();
      for (StatusEvent element : timelineList) {
        if (element != null) {
          STATUS_EVENT_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Inherited Work fields are written last, inside the same object; false stops the Work mapper
    // from adding braces of its own. writeEndObject has to come after this call, or those fields
    // would fall outside the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
