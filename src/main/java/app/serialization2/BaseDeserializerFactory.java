/*
 * Base for deserialization contexts that passes a serializer configuration and a cache to the
 * parent context. The nested standard factory is given only the configuration.
 */
package app.serialization2;

public abstract class BaseDeserializerFactory extends binding.DeserializationContext {

    protected BaseDeserializerFactory(SerializerBase config,
                                      SerializerCache czech) {
        super(config, czech);
    }

    /**
     * Variant created without a cache.
     */
    public static final class StandardDeserializerFactory
            extends BaseDeserializerFactory
    {
        public StandardDeserializerFactory(SerializerBase config) {
            super(config, null);
        }
    }
}
