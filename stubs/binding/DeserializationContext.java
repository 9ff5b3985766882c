// Stand-in: alias of com.fasterxml.jackson.databind.DeserializationContext as the first commit's deserializer copies
// (app.serialization2) build it: from their factory and cache copies.
package binding;

import app.serialization2.SerializerBase;
import app.serialization2.SerializerCache;

public abstract class DeserializationContext {

    protected final SerializerBase factory;

    protected final SerializerCache cache;

    protected DeserializationContext(SerializerBase factory, SerializerCache cache) {
        if (factory == null) {
            throw new NullPointerException("Cannot pass null DeserializerFactory");
        }
        this.factory = factory;
        this.cache = cache == null ? new SerializerCache() : cache;
    }
}
