package app.work.repository;

public interface OnboardingPreferences<T> {
}
