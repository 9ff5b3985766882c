/*
 * Root of these serializers: it stores the handled Class and marks them Serializable. The boolean
 * constructor ignores its flag and casts any Class to Class<T> without a check.
 */
package app.serialization;

import java.io.Serializable;

public abstract class StdSerializerBase<T>
    extends r3.l_2<T>
    implements Serializable {
  private static final Object LOCK = new Object();

  final protected Class<T> handledType;

  protected StdSerializerBase(Class<T> t) {
    handledType = t;
  }

  @SuppressWarnings("unchecked")
  protected StdSerializerBase(Class<?> t, boolean bogus) {
    handledType = (Class<T>) t;
  }
}
