// Stand-in: alias of com.annimon.stream.Stream (Lightweight-Stream-API 1.2.2); k0 = of, giving the s0.g_2 wrapper.
package s0;

public final class Stream {

    private Stream() {
    }

    public static <T> g_2<T> k0(Iterable<? extends T> iterable) {
        return g_2.k0(iterable);
    }
}
