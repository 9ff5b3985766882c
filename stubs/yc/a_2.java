// Stand-in: alias of javax.inject.Provider (javax.inject 1). Some implementing classes only hold static provide
// methods and are never instantiated; they have no get() of their own.
package yc;

public interface a_2<T> extends javax.inject.Provider<T> {

    @Override
    default T get() {
        throw new UnsupportedOperationException(getClass().getName() + " provides through its static methods only");
    }
}
