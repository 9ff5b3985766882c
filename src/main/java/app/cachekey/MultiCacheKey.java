/*
 * Combines an ordered list of keys into one key. Equality and hash come from the whole list, but
 * a() takes only the first key's string. Two multi-keys that share a first key but differ later
 * therefore return the same a() yet are unequal.
 */
package app.cachekey;

import app.cachekey.d_2;

import java.util.ArrayList;
import java.util.List;

/** Multiple cache keys in one. Keys ordered, 0 is first. */
public class MultiCacheKey implements d_2 {

    List<d_2> keys = new ArrayList<>();

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MultiCacheKey) {
            MultiCacheKey key = (MultiCacheKey) obj;
            return keys.equals(key.keys);
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String a() {
        // With an empty list there is no element 0, so an empty ArrayList here throws
        // IndexOutOfBoundsException.
        return keys.get(0).a();
    }

    public List<d_2> getKeys() {
        return keys;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "MultiCacheKey:" + keys.toString();
    }
}
