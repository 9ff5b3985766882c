// Stand-in: alias of javax.inject.Provider (javax.inject 1).
package yc;

public interface a_2<T> extends javax.inject.Provider<T> {
}
