package app.work.repository;

/**
 * One stored value, such as a flag that says whether a hint or onboarding step was already shown.
 */
public interface OnboardingPreferences<T> extends repository.Preference<T> {

    T get();

    void set(T value);

    default T read() {
        return get();
    }

    default void write(T value) {
        set(value);
    }

    @Override
    default T getValue() {
        return get();
    }

    default void setValue(T value) {
        set(value);
    }
}
