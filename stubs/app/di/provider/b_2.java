// Stand-in: alias of dagger.internal.Factory (dagger 2.56.2). Some implementing classes only hold static
// provide methods and are never instantiated; they have no get() of their own (see yc.a_2).
package app.di.provider;

public interface b_2<T> extends dagger.internal.Factory<T>, yc.a_2<T> {

    @Override
    default T get() {
        return yc.a_2.super.get();
    }
}
