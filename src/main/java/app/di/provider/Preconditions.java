/*
 * Static guards for dependency wiring: each returns its argument so it can be used inline, and a
 * null fails fast with a message about what was missing.
 */
package app.di.provider;

import java.util.Objects;

public final class Preconditions {

    /**
     * Throws IllegalStateException rather than NullPointerException, naming the class by its
     * canonical name; for example, a null builder of class a.Foo gives "a.Foo must be set".
     */
    public static <T> void checkBuilderRequirement(T builder, Class<T> clazz) {
        if (builder == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, String message) {
        Objects.requireNonNull(reference, message);
        return reference;
    }

    public static <T> T checkComponentReturn(T returnValue) {
        Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
        return returnValue;
    }

    public static <T> T checkProvidesReturn(T returnValue) {
        Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable @Provides method");
        return returnValue;
    }

    /**
     * Runs the same check as checkComponentReturn, and checkNotNullFromProvides and e likewise
     * delegate to checkProvidesReturn.
     */
    public static <T> T checkNotNullFromComponent(T returnValue) {
        return checkComponentReturn(returnValue);
    }

    public static <T> T checkNotNullFromProvides(T returnValue) {
        return checkProvidesReturn(returnValue);
    }

    public static <T> T e(T returnValue) {
        return checkProvidesReturn(returnValue);
    }
}
