// Stand-in: alias of com.facebook.common.internal.Preconditions (Fresco 2.6.0).
package w1;

public class i_2 {

    /** checkNotNull */
    public static <T> T f(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** checkState */
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
