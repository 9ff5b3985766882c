// Stand-in: argument check of the kind Guava's and Fresco's Preconditions offer (none of them is served here).
package app.base;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
