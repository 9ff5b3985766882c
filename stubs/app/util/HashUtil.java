// Stand-in: alias of com.facebook.common.util.HashCodeUtil (Fresco 2.6.0).
package app.util;

public class HashUtil {

    /** hashCode(Object, Object) */
    public static int hash(Object o1, Object o2) {
        int i1 = o1 == null ? 0 : o1.hashCode();
        int i2 = o2 == null ? 0 : o2.hashCode();
        int result = 1;
        result = 31 * result + i1;
        result = 31 * result + i2;
        return result;
    }
}
