package databind;

import databind.d_2;

import java.io.Serializable;

/**
 * Context for the process of deserialization a single root-level value.
 */
public abstract class DeserializationContext
        extends d_2
        implements Serializable
{
    protected final u3.f_2 factory;

    protected final u3.e_2 cache;

    protected final Class<?> beanClass;

    protected final int depth;

    protected final DeserializationConfig config;

    /**
     * Transient, so it is left out of the serialized form and is null after deserialization.
     */
    protected transient t3.e_2 context;

    protected DeserializationContext(u3.f_2 varFactory, u3.e_2 cache) {
        // Fails fast on a null factory, whereas a null cache is replaced with a new u3.e_2.
        if (varFactory == null) {
            throw new NullPointerException("Cannot pass null DeserializerFactory");
        }
        this.factory = varFactory;
        this.cache = cache == null ? new u3.e_2() : cache;
        depth = 0;
        this.config = null;
        this.beanClass = null;
        this.context = null;
    }
}
