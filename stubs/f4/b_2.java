// Stand-in: alias of com.fasterxml.jackson.databind.util.ClassUtil (jackson-databind 2.21).
package f4;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.util.Iterator;

public final class b_2 {

    private b_2() {
    }

    /** emptyIterator */
    public static <T> Iterator<T> d() {
        return ClassUtil.emptyIterator();
    }

    /** hasClass */
    public static boolean g(Object inst, Class<?> raw) {
        return ClassUtil.hasClass(inst, raw);
    }

    /** nonNullString */
    public static String i(String str) {
        return ClassUtil.nonNullString(str);
    }
}
