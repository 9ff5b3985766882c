// Stand-in: alias of com.facebook.common.internal.ImmutableMap (Fresco 2.6.0).
package w1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class f_2 {

    public static <K, V> Map<K, V> of(K k1, V v1) {
        Map<K, V> map = new HashMap<>();
        map.put(k1, v1);
        return Collections.unmodifiableMap(map);
    }
}
