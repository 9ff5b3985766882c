// Stand-in: alias of com.annimon.stream.Stream (Lightweight-Stream-API 1.2.2), which cannot be subclassed, so wrapped.
// k0/m0 = of, z = concat, W/d0 = filter, g0 = map, h0 = mapToInt, p0 = sortBy, f0 = forEach, v = collect,
// s0 = toList, e0 = findFirst, o0 = reduce, k = allMatch.
package s0;

import com.annimon.stream.Collector;
import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.ToIntFunction;

import java.util.List;

/**
 * Wraps a subset of annimon Stream's operations; any operation not listed is absent.
 */
public class g_2<T> {

    private final Stream<T> stream;

    g_2(Stream<T> stream) {
        this.stream = stream;
    }

    public static <T> g_2<T> k0(Iterable<? extends T> iterable) {
        return new g_2<>(Stream.<T>of(iterable));
    }

    @SafeVarargs
    public static <T> g_2<T> m0(T... elements) {
        return new g_2<>(Stream.of(elements));
    }

    public static <T> g_2<T> z(g_2<? extends T> first, g_2<? extends T> second) {
        return new g_2<>(Stream.<T>concat(first.stream, second.stream));
    }

    public g_2<T> W(Predicate<? super T> predicate) {
        return new g_2<>(stream.filter(predicate));
    }

    public g_2<T> d0(Predicate<? super T> predicate) {
        return W(predicate);
    }

    public <R> g_2<R> g0(Function<? super T, ? extends R> mapper) {
        return new g_2<>(stream.<R>map(mapper));
    }

    public IntStream h0(ToIntFunction<? super T> mapper) {
        return stream.mapToInt(mapper);
    }

    public <R extends Comparable<? super R>> g_2<T> p0(Function<? super T, ? extends R> keyExtractor) {
        return new g_2<>(stream.sortBy(keyExtractor));
    }

    public void f0(Consumer<? super T> action) {
        stream.forEach(action);
    }

    public <R, A> R v(Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }

    public List<T> s0() {
        return stream.toList();
    }

    public f_2<T> e0() {
        return new f_2<>(stream.findFirst());
    }

    public f_2<T> o0(BiFunction<T, T, T> accumulator) {
        return new f_2<>(stream.reduce(accumulator));
    }

    public boolean k(Predicate<? super T> predicate) {
        return stream.allMatch(predicate);
    }
}
