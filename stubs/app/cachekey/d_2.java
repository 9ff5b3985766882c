// Stand-in: alias of com.facebook.cache.common.CacheKey (Fresco); the first commit's copies (MultiCacheKey,
// SimpleCacheKey) implement only its key string, so it is not tied to the Fresco interface.
package app.cachekey;

public interface d_2 {

    /** getUriString */
    String a();
}
