/*
 * Reads and writes CompanySettings as JSON through a Jackson streaming parser and generator. parse
 * walks the object's field names and hands each value to parseField. parseField sets the matching
 * property, and for jobStatuses, taxRates and templates it delegates to the Status, TaxRate and
 * Templates mappers held in the static fields. serialize writes each property only when it is
 * non-null, so a null property and an absent one produce the same output. The writeStartAndEnd
 * flag lets a caller write these fields inside an object it has already opened.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CompanySettings$$JsonObjectMapper extends JsonMapper<CompanySettings> {
  /**
   * The nested mappers are looked up once when the class loads and are reused for every list
   * element and for the templates object.
   */
  private static final JsonMapper<Templates> COM_BRIRATRO_WORK_DATA_MODEL_TEMPLATES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Templates.class);
  private static final JsonMapper<Status> COM_BRIRATRO_WORK_DATA_MODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Status.class);
  private static final JsonMapper<TaxRate> COM_BRIRATRO_WORK_DATA_MODEL_TAXRATE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TaxRate.class);

  @Override
  public CompanySettings parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    CompanySettings instance = new CompanySettings();
    // A fresh parser has no current token yet, so one step moves it onto the first token. A parser
    // already sitting on START_OBJECT, as happens for a list element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, such as a JSON null, a scalar or an array, yields null.
    // skipChildren steps past an array so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != k3.i_2.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name and moves onto its value. Then skipChildren passes over any
    // object or array that parseField left unconsumed, such as one under an unknown name. On a
    // scalar, or on an END_ARRAY already reached, it does nothing.
    while (jsonParser.nextToken() != k3.i_2.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CompanySettings instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("companyName".equals(fieldName)) {
      instance.setCompanyName(jsonParser.getValueAsString(null));
    } else if ("companyPhone".equals(fieldName)) {
      instance.setCompanyPhone(jsonParser.getValueAsString(null));
    } else if ("currencySymbol".equals(fieldName)) {
      instance.setCurrencySymbol(jsonParser.getValueAsString(null));
    } else if ("jobStatuses".equals(fieldName)) {
      // A JSON null or any non-array value sets the list to null rather than keeping an earlier
      // value.
      if (jsonParser.getCurrentToken() != k3.i_2.START_ARRAY) {
        instance.setJobStatuses(null);
      } else {
        ArrayList<Status> collection1 = new ArrayList<Status>();
        // Each element is parsed in place. An element that is not an object comes back null and is
        // still added, so [{...}, null] gives a two-item list whose second item is null.
        while (jsonParser.nextToken() != k3.i_2.END_ARRAY) {
          Status item1 = COM_BRIRATRO_WORK_DATA_MODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setJobStatuses(collection1);
      }
    } else if ("taxRates".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != k3.i_2.START_ARRAY) {
        instance.setTaxRates(null);
      } else {
        ArrayList<TaxRate> collection1 = new ArrayList<TaxRate>();
        while (jsonParser.nextToken() != k3.i_2.END_ARRAY) {
          TaxRate item1 = COM_BRIRATRO_WORK_DATA_MODEL_TAXRATE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setTaxRates(collection1);
      }
    } else if ("templates".equals(fieldName)) {
      // Templates is handed to its mapper whatever the token is, and a non-object value stores
      // null.
      instance.setTemplates(COM_BRIRATRO_WORK_DATA_MODEL_TEMPLATES__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CompanySettings object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCompanyName() != null) {
      jsonGenerator.writeStringField("companyName", object.getCompanyName());
    }
    if (object.getCompanyPhone() != null) {
      jsonGenerator.writeStringField("companyPhone", object.getCompanyPhone());
    }
    if (object.getCurrencySymbol() != null) {
      jsonGenerator.writeStringField("currencySymbol", object.getCurrencySymbol());
    }
    // An empty list writes an empty array and a null list writes no field, so after a round trip
    // an empty list stays empty while a null list reads back as null.
    List<Status> lslist1 = object.getJobStatuses();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("jobStatuses");
      jsonGenerator.writeStartArray();
      for (Status lslistElement1 : lslist1) {
        // Null elements are dropped here, so a list [a, null] is written as a one-element array
        // and reads back with one item.
        if (lslistElement1 != null) {
          COM_BRIRATRO_WORK_DATA_MODEL_STATUS__JSONOBJECTMAPPER.serialize(lslistElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<TaxRate> lslist2 = object.getTaxRates();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("taxRates");
      jsonGenerator.writeStartArray();
      for (TaxRate lslistElement2 : lslist2) {
        if (lslistElement2 != null) {
          COM_BRIRATRO_WORK_DATA_MODEL_TAXRATE__JSONOBJECTMAPPER.serialize(lslistElement2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTemplates() != null) {
      jsonGenerator.writeFieldName("templates");
      // The nested mapper writes its own braces because only the field name has been written so
      // far.
      COM_BRIRATRO_WORK_DATA_MODEL_TEMPLATES__JSONOBJECTMAPPER.serialize(object.getTemplates(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
