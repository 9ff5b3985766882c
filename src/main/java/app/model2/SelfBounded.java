/*
 * A marker interface with no members, whose type parameter is bounded by the interface itself.
 */
package app.model2;

public interface SelfBounded<T extends SelfBounded<T>> {
}
