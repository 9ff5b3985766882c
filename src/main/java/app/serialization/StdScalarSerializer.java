package app.serialization;

/**
 * @param <T> Type of objects serialized using this serializer
 */
public abstract class StdScalarSerializer<T>
    extends StdSerializerBase<T> {

  protected StdScalarSerializer(Class<T> t) {
    super(t);
  }

  /**
   * The boolean is ignored; it only lets callers pass an untyped Class.
   */
  protected StdScalarSerializer(Class<?> t, boolean bogus) {
    super((Class<T>) t);
  }
}
