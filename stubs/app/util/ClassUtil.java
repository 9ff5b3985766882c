// Stand-in: alias of com.fasterxml.jackson.databind.util.ClassUtil (jackson-databind 2.21).
package app.util;

public final class ClassUtil {

    private ClassUtil() {
    }

    public static <T> T createInstance(Class<T> cls, boolean canFixAccess) {
        return com.fasterxml.jackson.databind.util.ClassUtil.createInstance(cls, canFixAccess);
    }
}
