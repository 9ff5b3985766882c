/*
 * Date serializer. Its shared instance is also what JdkTypeSerializers maps Timestamp to, and it
 * passes null for the timestamp choice and the format.
 */
package app.serialization;

import java.text.DateFormat;
import java.util.Date;

public class DateSerializer extends DateTimeSerializerBase<Date> {

  public final static DateSerializer instance = new DateSerializer();

  public DateSerializer() {
    this(null, null);
  }

  public DateSerializer(Boolean useTimestamp, DateFormat customFor) {
    super(Date.class, useTimestamp, customFor);
  }
}
