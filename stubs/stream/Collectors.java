// Stand-in: alias of com.annimon.stream.Collectors (Lightweight-Stream-API 1.2.2).
package stream;

import com.annimon.stream.Collector;

import java.util.List;

public final class Collectors {

    private Collectors() {
    }

    public static <T> Collector<T, ?, List<T>> toList() {
        return com.annimon.stream.Collectors.toList();
    }
}
