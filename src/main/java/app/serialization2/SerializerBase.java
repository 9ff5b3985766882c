/*
 * Abstract base that holds one shared, empty serializers array.
 */
package app.serialization2;

public abstract class SerializerBase
{
    protected final static Serializers[] NO_SERIALIZERS = new Serializers[0];

}
