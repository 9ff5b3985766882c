// Stand-in: alias of dagger.Lazy and javax.inject.Provider (dagger 2.56.2, javax.inject 1); the code uses it as both,
// and passes it where the app.di.lazy.Provider alias of javax.inject.Provider is asked for.
package wc;

public interface a_2<T> extends dagger.Lazy<T>, javax.inject.Provider<T>, app.di.lazy.Provider<T> {

    @Override
    T get();
}
