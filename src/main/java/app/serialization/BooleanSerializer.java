/*
 * Handles primitive boolean when built with true, and the Boolean wrapper when built with false.
 */
package app.serialization;

public final class BooleanSerializer extends StdScalarSerializer<Object> {

  protected final boolean bool;

  public BooleanSerializer(boolean isDefaultVal) {
    super(isDefaultVal ? Boolean.TYPE : Boolean.class, false);
    bool = isDefaultVal;
  }
}
