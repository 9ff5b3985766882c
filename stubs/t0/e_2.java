// Stand-in: alias of com.annimon.stream.function.Function (Lightweight-Stream-API 1.2.2).
package t0;

public interface e_2<T, R> extends com.annimon.stream.function.Function<T, R> {
}
