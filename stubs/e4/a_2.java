// Stand-in: alias of com.fasterxml.jackson.databind.type.SimpleType (jackson-databind 2.21), wrapping it.
package e4;

import com.fasterxml.jackson.databind.type.SimpleType;

public final class a_2 extends r3.h_2 {

    private final SimpleType type;

    private a_2(SimpleType type) {
        this.type = type;
    }

    /** constructUnsafe */
    public static a_2 g(Class<?> cls) {
        return new a_2(SimpleType.constructUnsafe(cls));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && type.equals(((a_2) o).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
