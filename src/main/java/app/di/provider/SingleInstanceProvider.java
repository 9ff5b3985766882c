package app.di.provider;

/** A provider implementation which caches the value returned from a delegate. */
public final class SingleInstanceProvider<T> implements yc.a_2<T>, wc.a_2<T> {
    /**
     * The sentinel separates "not computed yet" from a cached null.
     */
    private volatile Object instance = UNINITIALIZED;
    private static final Object UNINITIALIZED = new Object();
    private volatile javax.inject.Provider<T> delegate;

    private SingleInstanceProvider(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends javax.inject.Provider<T>, T> wc.a_2<T> asLazy(final P provider) {
        // Returns the provider unchanged if it is already a wc.a_2, otherwise wraps it after a
        // null check.
        return (provider instanceof wc.a_2)
                ? (wc.a_2<T>) provider
                : new SingleInstanceProvider<>(Preconditions.checkNotNull(provider));
    }

    /** Returns a provider that caches the value from the given delegate provider. */
    @SuppressWarnings("unchecked")
    public static <P extends javax.inject.Provider<T>, T> yc.a_2<T> asProvider(final P provider) {
        Preconditions.checkNotNull(provider);
        // Never wraps a SingleInstanceProvider twice.
        return (provider instanceof SingleInstanceProvider) ? (SingleInstanceProvider<T>) provider : new SingleInstanceProvider<>(provider);
    }

    /**
     * A provider that checks and fails if scoped recursively get called returning a different value. If not
     * it will behave just like SingleInstanceProvider - cache the value and unset the delegate.
     */
    @Override
    public T get() {
        Object result = instance;
        // Double-checked locking; volatile on instance makes the published value visible to other
        // threads.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // synchronized is reentrant, so a recursive get() on the same thread enters
                    // this block.
                    Object newValue = delegate.get();
                    result = reentrantCheck(instance, newValue);
                    instance = result;
                    // Null out the reference to the provider.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    public static Object reentrantCheck(Object currentValue, Object newValue) {
        // Passes when nothing is cached yet or the same object comes back; compares by reference,
        // not equals.
        boolean isDifferent = currentValue != UNINITIALIZED && currentValue != newValue;
        if (isDifferent) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively "
                            + "returning different results: "
                            + currentValue
                            + " & "
                            + newValue
                            + ". This is likely due to a circular dependency.");
        }
        return newValue;
    }
}
