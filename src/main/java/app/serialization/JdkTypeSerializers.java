/*
 * Builds the table of serializers for common JDK types. getSerializers fills a map whose values
 * are either ready instances (ToStringSerializer, UuidSerializer, NullSerializer, DateSerializer)
 * or serializer classes for the caller to instantiate, and returns its entry set. The nested
 * Atomic serializers appear in it as classes.
 */
package app.serialization;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class JdkTypeSerializers {

  /**
   * @return entries mapping a type to a serializer instance or serializer class
   */
  public static Collection<Map.Entry<Class<?>, Object>> getSerializers() {
    // A HashMap keeps no iteration order, so the returned entries come in no fixed order. A new
    // map is built on each call.
    HashMap<Class<?>, Object> sers = new HashMap<Class<?>, Object>();
    sers.put(URL.class, new ToStringSerializer(URL.class));
    sers.put(URI.class, new ToStringSerializer(URI.class));
    sers.put(Currency.class, new ToStringSerializer(Currency.class));
    sers.put(UUID.class, new UuidSerializer());
    sers.put(Pattern.class, new ToStringSerializer(Pattern.class));
    sers.put(Locale.class, new ToStringSerializer(Locale.class));
    sers.put(AtomicBoolean.class, AtomicBooleanSerializer.class);
    sers.put(AtomicInteger.class, AtomicIntegerSerializer.class);
    sers.put(AtomicLong.class, AtomicLongSerializer.class);
    sers.put(File.class, FileSerializer.class);
    sers.put(Class.class, ClassSerializer.class);
    // Void.class and the primitive void type are distinct keys, and both map to the same
    // NullSerializer.
    sers.put(Void.class, NullSerializer.instance);
    sers.put(Void.TYPE, NullSerializer.instance);
    try {
      // Timestamp reuses the shared DateSerializer instance instead of a class entry.
      sers.put(Timestamp.class, DateSerializer.instance);
      sers.put(java.sql.Date.class, SqlDateSerializer.class);
      sers.put(Time.class, SqlTimeSerializer.class);
    } catch (NoClassDefFoundError e) {
      // java.sql types may be missing at runtime
    }
    // The entry set is a view of the local map, so removals through it change only this call's
    // map.
    return sers.entrySet();
  }

  public static class AtomicLongSerializer
      extends StdScalarSerializer<AtomicLong> {

    public AtomicLongSerializer() {
      super(AtomicLong.class, false);
    }
  }

  public static class AtomicIntegerSerializer
      extends StdScalarSerializer<AtomicInteger> {

    public AtomicIntegerSerializer() {
      super(AtomicInteger.class, false);
    }
  }

  public static class AtomicBooleanSerializer
      extends StdScalarSerializer<AtomicBoolean> {

    public AtomicBooleanSerializer() {
      super(AtomicBoolean.class, false);
    }
  }
}
