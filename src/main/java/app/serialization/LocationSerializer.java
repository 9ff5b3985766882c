/*
 * Serializer base set up with f4.g_2 as its handled type.
 */
package app.serialization;

public class LocationSerializer extends StdSerializerBase<f4.g_2>
{
    public LocationSerializer() {
        super(f4.g_2.class);
    }
}
