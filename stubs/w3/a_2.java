// Stand-in: alias of com.fasterxml.jackson.databind.ext.Java7Support (jackson-databind 2.21), wrapping it.
package w3;

import com.fasterxml.jackson.databind.ext.Java7Support;

public final class a_2 {

    private final Java7Support support;

    private a_2(Java7Support support) {
        this.support = support;
    }

    /** instance; null where the support class is unavailable */
    public static a_2 a() {
        Java7Support support = Java7Support.instance();
        return support == null ? null : new a_2(support);
    }
}
