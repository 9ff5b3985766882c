/*
 * Scalar serializer declared over Object but with String as its handled type.
 */
package app.serialization;

public final class StringSerializer extends StdScalarSerializer<Object> {

  public StringSerializer() {
    super(String.class, false);
  }
}
