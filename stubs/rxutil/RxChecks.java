// Stand-in: readable alias of a null check (java.util.Objects.nonNull).
package rxutil;

import java.util.Objects;

public final class RxChecks {

    private RxChecks() {
    }

    public static boolean assertNotNull(Object value) {
        return Objects.nonNull(value);
    }
}
