// Stand-in: com.facebook.cache.common.CacheKey (Fresco) under its own name; the same type as its alias d_2.
package app.cachekey;

public interface CacheKey extends d_2 {
}
