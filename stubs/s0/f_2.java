// Stand-in: alias of com.annimon.stream.Optional (Lightweight-Stream-API 1.2.2), which cannot be subclassed, so wrapped.
// c = isPresent, b = get.
package s0;

import com.annimon.stream.Optional;

public class f_2<T> {

    private final Optional<T> optional;

    f_2(Optional<T> optional) {
        this.optional = optional;
    }

    public boolean c() {
        return optional.isPresent();
    }

    public T b() {
        return optional.get();
    }
}
