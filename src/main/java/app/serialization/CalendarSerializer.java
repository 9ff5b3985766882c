/*
 * Calendar serializer. The instance and the no-argument constructor pass null for the timestamp
 * choice and the format, so the base creates no format holder.
 */
package app.serialization;

import java.text.DateFormat;
import java.util.Calendar;

public class CalendarSerializer extends DateTimeSerializerBase<Calendar> {

  public final static CalendarSerializer instance = new CalendarSerializer();

  public CalendarSerializer() {
    this(null, null);
  }

  public CalendarSerializer(Boolean useTimestamp, DateFormat customFormat) {
    super(Calendar.class, useTimestamp, customFormat);
  }
}
