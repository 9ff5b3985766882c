package app.di.provider;

/**
 * get() always returns the same object given to of(), never a copy or a fresh one.
 */
public final class InstanceFactory<T> implements ScopedProvider<T>, wc.a_2<T> {

    private final T instance;
    private static final InstanceFactory<Object> NULL_INSTANCE_FACTORY = new InstanceFactory<>(null);

    /**
     * Constructs an instance factory.
     *
     * @param instance a non-null instance held by the factory.
     */
    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Delegates to {@link #InstanceFactory(Object)}.
     *
     * @param <T> the instance type
     * @param instance a non-null instance held by the factory.
     */
    public static <T> ScopedProvider<T> of(T instance) {
        // A null instance throws NullPointerException with this message.
        return new InstanceFactory<>(Preconditions.checkNotNullWithMessage(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
