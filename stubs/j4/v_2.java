// Stand-in: obfuscated string helper of an outside library (no served library matches); f = null-to-empty, as its
// callers (TextView.setText of optional card texts) need.
package j4;

public final class v_2 {

    private v_2() {
    }

    public static String f(String string) {
        return string == null ? "" : string;
    }
}
