/*
 * Abstract per-root-value deserialization state. The constructor rejects a null factory with
 * NullPointerException and creates a fresh u3.e_2 cache when none is given. It starts at depth 0
 * with no config, bean class or context.
 */
package databind;

import com.fasterxml.jackson.databind.DatabindContext;
import java.io.Serializable;

/**
 * Context for the process of deserialization a single root-level value.
 */
public abstract class DeserializationContext
        extends DatabindContext
        implements Serializable
{
    protected final com.fasterxml.jackson.databind.deser.DeserializerFactory factory;

    protected final u3.e_2 cache;

    protected final Class<?> beanClass;

    protected final int depth;

    protected final DeserializationConfig config;

    /**
     * Transient, so Java serialization skips it while the other fields are written.
     */
    protected transient t3.e_2 context;

    protected DeserializationContext(com.fasterxml.jackson.databind.deser.DeserializerFactory varFactory, u3.e_2 cache) {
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
