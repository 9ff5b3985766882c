// Stand-in: alias of dagger.Lazy and javax.inject.Provider (dagger 2.56.2, javax.inject 1); the code uses it as both.
package wc;

public interface a_2<T> extends dagger.Lazy<T>, javax.inject.Provider<T> {

    @Override
    T get();
}
