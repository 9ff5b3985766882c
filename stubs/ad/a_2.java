// Stand-in: alias of kotlin.collections.ArraysKt (kotlin-stdlib).
package ad;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class a_2 {

    private a_2() {
    }

    /** toList(Array) */
    public static <T> List<T> a(T[] array) {
        return ArraysKt.toList(array);
    }
}
