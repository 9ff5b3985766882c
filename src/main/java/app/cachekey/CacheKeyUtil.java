package app.cachekey;

import app.cachekey.d_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns cache keys into encoded strings. An encoding failure is rethrown as an unchecked
 * RuntimeException, so callers never see a checked exception.
 */
public final class CacheKeyUtil {

    /** @return the encoded form of the first key of a {@link MultiCacheKey}, or of the key itself */
    public static String getFilename(d_2 key) {
        try {
            if (key instanceof MultiCacheKey) {
                MultiCacheKey multiCacheKey = (MultiCacheKey) key;
                // Only the first key is used. An empty key list makes get(0) throw
                // IndexOutOfBoundsException.
                return encodeKey(multiCacheKey.getKeys().get(0));
            } else {
                return encodeKey(key);
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** @return the encoded forms of all keys of a {@link MultiCacheKey}, or of the key itself */
    public static List<String> getFilenames(d_2 key) {
        try {
            List<String> filenames;
            if (key instanceof MultiCacheKey) {
                MultiCacheKey multiCacheKey = (MultiCacheKey) key;
                List<d_2> keys = multiCacheKey.getKeys();
                filenames = new ArrayList<>(keys.size());
                // The output keeps the key order, with one string per key.
                for (int i = 0; i < keys.size(); ++i) {
                    filenames.add(encodeKey(keys.get(i)));
                }
            } else {
                filenames = new ArrayList<>(1);
                filenames.add(encodeKey(key));
            }
            return filenames;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static String encodeKey(d_2 key) throws UnsupportedEncodingException {
        // The key's a() text is turned into UTF-8 bytes before f2.b_2.a is applied.
        return f2.b_2.a(key.a().getBytes("UTF-8"));
    }
}
