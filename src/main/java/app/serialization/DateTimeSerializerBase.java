/*
 * Common state for the date and time serializers: a nullable Boolean timestamp choice, an optional
 * DateFormat, and a format holder. The holder is created only when a custom format is given and is
 * null otherwise.
 */
package app.serialization;

import java.text.DateFormat;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DateTimeSerializerBase<T> extends StdScalarSerializer<T> {

  protected final Boolean formatBoolean;

  final protected DateFormat dateFormat;

  protected final AtomicReference<DateFormat> formatHolder;

  protected DateTimeSerializerBase(Class<T> type,
      Boolean formatBoolean, DateFormat customFormat) {
    super(type);
    this.formatBoolean = formatBoolean;
    dateFormat = customFormat;
    formatHolder = (customFormat == null) ? null : new AtomicReference<DateFormat>();
  }
}
