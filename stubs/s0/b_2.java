// Stand-in: alias of com.annimon.stream.Collectors (Lightweight-Stream-API 1.2.2); c = toList, d = toMap.
package s0;

import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;
import com.annimon.stream.function.Function;

import java.util.List;
import java.util.Map;

public final class b_2 {

    private b_2() {
    }

    public static <T> Collector<T, ?, List<T>> c() {
        return Collectors.toList();
    }

    public static <T, K, V> Collector<T, ?, Map<K, V>> d(Function<? super T, ? extends K> keyMapper,
                                                        Function<? super T, ? extends V> valueMapper) {
        return Collectors.toMap(keyMapper, valueMapper);
    }
}
