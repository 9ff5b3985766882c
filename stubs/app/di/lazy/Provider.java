// Stand-in: alias of javax.inject.Provider (javax.inject 1).
package app.di.lazy;

public interface Provider<T> extends yc.a_2<T>, wc.Provider<T> {
}
