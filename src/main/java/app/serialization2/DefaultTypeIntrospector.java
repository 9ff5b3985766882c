/*
 * Type introspector built on a deserializer factory configuration. It keeps one shared default
 * instance and an ignored-types array that holds only Throwable.
 */
package app.serialization2;

import com.fasterxml.jackson.databind.cfg.DeserializerFactoryConfig;
public class DefaultTypeIntrospector extends TypeInfoBase {
    public DefaultTypeIntrospector(DeserializerFactoryConfig base) {
        super(base);
    }

    private final static Class<?>[] ignoredTypes = {
            Throwable.class
    };
    /**
     * Shared instance built with a fresh default DeserializerFactoryConfig.
     */
    public final static DefaultTypeIntrospector DEFAULT = new DefaultTypeIntrospector(new DeserializerFactoryConfig());

}
