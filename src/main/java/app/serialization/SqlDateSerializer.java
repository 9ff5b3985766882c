/*
 * java.sql.Date serializer. The public constructor passes nulls, and the protected one accepts a
 * timestamp choice and a DateFormat.
 */
package app.serialization;

import java.text.DateFormat;

public class SqlDateSerializer extends DateTimeSerializerBase<java.sql.Date> {

  public SqlDateSerializer() {
    this(null, null);
  }

  protected SqlDateSerializer(Boolean useTimestamp, DateFormat customFormat) {
    super(java.sql.Date.class, useTimestamp, customFormat);
  }
}
