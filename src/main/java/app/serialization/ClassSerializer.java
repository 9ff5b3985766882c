/*
 * Scalar serializer with Class.class as its handled type; JdkTypeSerializers maps Class to it by
 * class.
 */
package app.serialization;

public class ClassSerializer extends StdScalarSerializer<Class<?>> {

  public ClassSerializer() {
    super(Class.class, false);
  }
}
