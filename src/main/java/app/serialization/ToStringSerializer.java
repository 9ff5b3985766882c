/*
 * Handled type is Object for the shared instance, or the given class, as JdkTypeSerializers passes
 * for URL, URI and others.
 */
package app.serialization;

public class ToStringSerializer extends ToStringSerializerBase
{
    final public static ToStringSerializer instance = new ToStringSerializer();

    public ToStringSerializer()
    {
        super(Object.class);
    }

    public ToStringSerializer(Class<?> cls)
    {
        super(cls);
    }
}
