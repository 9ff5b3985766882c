// Stand-in: alias of com.annimon.stream.Collectors (Lightweight-Stream-API 1.2.2); c = toList.
package s0;

import com.annimon.stream.Collector;

import java.util.List;

public final class Collectors {

    private Collectors() {
    }

    public static <T> Collector<T, ?, List<T>> c() {
        return com.annimon.stream.Collectors.toList();
    }
}
