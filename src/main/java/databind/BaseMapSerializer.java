/*
 * Abstract provider base that holds the default serializers for unknown types, nulls and null map
 * keys, along with a serializer cache. The single constructor turns caching on and leaves config,
 * provider, raw type and context null.
 */
package databind;

import com.fasterxml.jackson.databind.DatabindContext;
import databind.l_2;

public abstract class BaseMapSerializer
        extends DatabindContext
{
    public BaseMapSerializer()
    {
        useCache = true;
        config = null;
        provider = null;
        rawType = null;
        serializerContext = null;
    }

    protected static final l_2<Object> UNKNOWN_SERIALIZER = new c4.b_2();

    public static final l_2<Object> NULL_KEY_SERIALIZER = new c4.a_2("Null key for a Map not allowed in JSON (use a converting NullKeySerializer?)");

    /**
     * Mutable per instance; it starts from the shared UNKNOWN_SERIALIZER.
     */
    protected l_2<Object> unknownSerializer = UNKNOWN_SERIALIZER;

    protected l_2<Object> nullSerializer = d4.g_2.i;

    protected l_2<Object> nullKeySerializer = NULL_KEY_SERIALIZER;

    protected final SerializationConfig config;

    protected final b4.f_2 provider;
    protected final b4.e_2 cache = new b4.e_2();

    protected final Class<?> rawType;

    /**
     * Transient, so Java serialization skips it.
     */
    protected transient t3.e_2 serializerContext;

    protected final boolean useCache;
}
