// Stand-in: alias of javax.inject.Provider (javax.inject 1).
package app.di.framework;

public interface Provider<T> extends yc.a_2<T> {
}
