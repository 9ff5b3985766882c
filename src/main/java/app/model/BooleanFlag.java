/*
 * Immutable holder for one boolean value, set once at construction.
 */
package app.model;

public class BooleanFlag {
    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
