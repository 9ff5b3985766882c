/*
 * Abstract base that passes any Class through the unchecked base constructor.
 */
package app.serialization;

public abstract class ToStringSerializerBase extends StdSerializerBase<Object>
{
    public ToStringSerializerBase(Class<?> t)
    {
        super(t, false);
    }
}
