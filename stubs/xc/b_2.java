// Stand-in: alias of dagger.internal.Factory (dagger 2.56.2). Some implementing classes only hold static
// provide methods and are never instantiated; they have no get() of their own.
package xc;

public interface b_2<T> extends dagger.internal.Factory<T>, yc.a_2<T> {

    @Override
    default T get() {
        throw new UnsupportedOperationException(getClass().getName() + " provides through its static methods only");
    }
}
