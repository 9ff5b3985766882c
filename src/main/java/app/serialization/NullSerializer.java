/*
 * The constructor is private, so only the shared instance exists; its handled type is Object.
 */
package app.serialization;

public class NullSerializer extends StdSerializerBase<Object> {

  public static final NullSerializer instance = new NullSerializer();

  private NullSerializer() {
    super(Object.class);
  }
}
