/*
 * Adds no members of its own to the yc.a_2 type it extends.
 */
package app.di.provider;

public interface ScopedProvider<T> extends yc.a_2<T> {}
