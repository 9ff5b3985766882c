// Stand-in: alias of dagger.internal.Preconditions (dagger 2.56.2); a = checkBuilderRequirement, b = checkNotNull,
// d = checkNotNullFromComponent, e = checkNotNullFromProvides.
package app.di.provider;

import dagger.internal.Preconditions;

public final class d_2 {

    private d_2() {
    }

    public static <T> void a(T builder, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(builder, clazz);
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T d(T reference) {
        return Preconditions.checkNotNullFromComponent(reference);
    }

    public static <T> T e(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
