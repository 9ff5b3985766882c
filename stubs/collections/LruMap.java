// Stand-in: alias of com.fasterxml.jackson.databind.util.LRUMap (jackson-databind 2.21).
package collections;

import com.fasterxml.jackson.databind.util.LRUMap;

public class LruMap<K, V> extends LRUMap<K, V> {

    public LruMap(int initialEntries, int maxEntries) {
        super(initialEntries, maxEntries);
    }
}
