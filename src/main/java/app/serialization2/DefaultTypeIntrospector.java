package app.serialization2;

import settings.FactoryConfig;

public class DefaultTypeIntrospector extends TypeInfoBase {
    public DefaultTypeIntrospector(FactoryConfig base) {
        super(base);
    }

    private final static Class<?>[] ignoredTypes = {
            Throwable.class
    };
    /**
     * Shared instance built with a fresh default FactoryConfig.
     */
    public final static DefaultTypeIntrospector DEFAULT = new DefaultTypeIntrospector(new FactoryConfig());

}
