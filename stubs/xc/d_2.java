// Stand-in: alias of dagger.internal.Preconditions (dagger 2.56.2); e = checkNotNullFromProvides, c = checkNotNull.
package xc;

import dagger.internal.Preconditions;

public final class d_2 {

    private d_2() {
    }

    public static <T> T e(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
