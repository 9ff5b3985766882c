// Stand-in: alias of javax.inject.Provider (javax.inject 1).
package wc;

public interface Provider<T> extends yc.a_2<T> {
}
