// Stand-in: alias of com.fasterxml.jackson.databind.type.TypeBindings (jackson-databind 2.21), wrapping it.
package e4;

import com.fasterxml.jackson.databind.type.TypeBindings;

public final class c_2 {

    private static final c_2 EMPTY = new c_2(TypeBindings.emptyBindings());

    private final TypeBindings bindings;

    private c_2(TypeBindings bindings) {
        this.bindings = bindings;
    }

    /** emptyBindings */
    public static c_2 a() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return bindings.toString();
    }
}
