package app.serialization2;

import java.io.Serializable;
import java.util.HashMap;
import com.fasterxml.jackson.databind.JsonDeserializer;

/**
 * Cache of resolved values keyed by type, backed by a small map and a bounded LRU map.
 */
public final class SerializerCache implements Serializable
{
    protected final HashMap<databind.ResolvedType, JsonDeserializer<Object>> cache;
    protected final collections.LruMap<databind.ResolvedType, JsonDeserializer<Object>> lruCache;

    public SerializerCache() {
        this(2000);
    }

    public SerializerCache(int max) {
        cache = new HashMap<>(8);
        // The initial LRU size is a quarter of max, capped at 64. For example, 2000 gives 64 and
        // 100 gives 25.
        int init = Math.min(64, max>>2);
        lruCache = new collections.LruMap<>(init, max);
    }

}
