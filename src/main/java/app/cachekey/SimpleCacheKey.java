/*
 * Wraps a single string, passed through w1.i_2.f once at construction. Equality, hashCode, a() and
 * toString all use that stored value directly.
 */
package app.cachekey;

import app.cachekey.d_2;

public class SimpleCacheKey implements d_2 {

    final String key;

    /** Constructor for cache key. */
    public SimpleCacheKey(String key) {
        this.key = w1.i_2.f(key);
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only other SimpleCacheKey objects can match, so a MultiCacheKey whose first key has the
        // same string is still unequal.
        if (o instanceof SimpleCacheKey) {
            SimpleCacheKey ck = (SimpleCacheKey) o;
            return key.equals(ck.key);
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String a() {
        return key;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return key;
    }
}
