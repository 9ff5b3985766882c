/*
 * Wraps a Class object with mostly fixed defaults; equality, hashing and toString all go through
 * the wrapped class.
 */
package x3;

import java.util.Collections;
import java.util.List;

public final class b_2 extends x3.a_2
{
    private static final a_2 j = new a_2(null, Collections.emptyList(), Collections.emptyList());

    protected final r3.h_2 a = null;

    protected final Class<?> b;

    protected final List<r3.h_2> d;

    protected final Class<?> h;

    protected final f4.a_2 i;

    protected final e4.c_2 c;

    protected final r3.b_2 e;

    protected final j_2.a_2 g;

    protected final e4.d_2 f;

    /**
     * Only b depends on the argument; d is an empty list, h, e, g and f are null, and i takes the
     * shared instance from g_2.a().
     */
    b_2(Class<?> cls)
    {
        b = cls;
        d = Collections.emptyList();
        h = null;
        i = g_2.a();
        c = e4.c_2.a();
        e = null;
        g = null;
        f = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!f4.b_2.g(o, b_2.class)) {
            return false;
        }
        // Compared by reference, so wrappers of the same Class are equal; hashCode uses the class
        // name, which equal wrappers always share.
        return ((b_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return b.getName().hashCode();
    }

    @Override
    public String toString() {
        return "[AnnotedClass "+b.getName()+"]";
    }

    public static final class a_2
    {
        public final List<d_2> a;

        public final List<Object> b;

        /**
         * The first argument is not stored.
         */
        public a_2(d_2 item,
                List<d_2> items, List<Object> extras)
        {
            a = items;
            b = extras;
        }
    }
}
