package app.di4;

import android.content.Context;

import com.briratro.work.ThorApplication;

import app.work.repository.OnboardingPreferences;

/**
 * Start-up flags: whether a user is signed in, and whether the onboarding is still to be shown.
 */
public interface FeatureFlags {

    OnboardingPreferences<Boolean> newJobUIFlag();

    OnboardingPreferences<Boolean> isBetaEnabled();

    final class Factory {

        private Factory() {
        }

        /**
         * Builds a new component on every call, like LoginComponentFactory.
         */
        public static FeatureFlags create(Context context) {
            return ToggleStatesComponent.builder()
                    .appComponent(((ThorApplication) context.getApplicationContext()).getAppComponent())
                    .build();
        }
    }
}
