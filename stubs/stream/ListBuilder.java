// Stand-in: alias of com.annimon.stream.Stream (Lightweight-Stream-API 1.2.2); of gives the real Stream.
package stream;

import com.annimon.stream.Stream;

public final class ListBuilder {

    private ListBuilder() {
    }

    public static <T> Stream<T> of(Iterable<? extends T> iterable) {
        return Stream.of(iterable);
    }
}
