/*
 * Abstract source of a single int value supplied by subclasses.
 */
package app.base.ui;

public abstract class ValueProvider {
    public abstract int getValue();
}
