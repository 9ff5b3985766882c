// Stand-in: alias of com.fasterxml.jackson.databind.util.LRUMap (jackson-databind 2.21).
package f4;

import com.fasterxml.jackson.databind.util.LRUMap;

public class d_2<K, V> extends LRUMap<K, V> {

    public d_2(int initialEntries, int maxEntries) {
        super(initialEntries, maxEntries);
    }
}
