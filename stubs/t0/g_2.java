// Stand-in: alias of com.annimon.stream.function.Predicate (Lightweight-Stream-API 1.2.2).
package t0;

public interface g_2<T> extends com.annimon.stream.function.Predicate<T> {
}
