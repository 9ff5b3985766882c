/*
 * Scalar serializer for Number subtypes. unsignedBigInteger is true only when built for
 * BigInteger, so the shared Number.class instance has it false.
 */
package app.serialization;

import java.math.BigInteger;

public class NumberSerializer extends StdScalarSerializer<Number> {

  public final static NumberSerializer instance = new NumberSerializer(Number.class);
  protected final boolean unsignedBigInteger;

  public NumberSerializer(Class<? extends Number> rawType) {
    super(rawType, false);
    unsignedBigInteger = rawType == BigInteger.class;
  }
}
