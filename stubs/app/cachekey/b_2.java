// Stand-in: alias of com.facebook.cache.common.CacheEvent (Fresco); the code only passes it on.
package app.cachekey;

public interface b_2 {
}
