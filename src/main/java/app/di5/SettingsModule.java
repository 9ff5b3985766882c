/*
 * Turns stored app preferences into small StringSetting and OnboardingPreferences<Boolean>
 * adapters, then builds three objects on top of such settings. Each setting method creates its own
 * preferences object over the given Context and returns an anonymous class. Its get reads one
 * entry with a fixed default argument, and its set writes that entry through edit, put and apply.
 * The adapters hold no value of their own, so every get reads the store again. createNotifier,
 * createPreference and createRepository combine settings into a token registrar, a user-info cache
 * and a part validator.
 */
package app.di5;

import android.content.Context;

import app.data.repository.UserInfoCache;
import app.invoice.edit.PartFieldRules;
import app.invoice.edit.PartValidator;
import app.preferences.AppPreferences;
import app.preferences.OfflineSyncPreferences;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import com.briratro.work.services.notifications.FcmTokenManager;
import com.briratro.work.services.notifications.TokenRegistrar;
import dagger.Lazy;
import work.api.AuthService;

public class SettingsModule {

    StringSetting stringSetting(Context appContext) {
        final AppPreferences preferences = new AppPreferences(appContext);

        return new StringSetting() {
            @Override
            public String get() {
                // Reads the guid entry, passing "" as the default argument.
                return preferences.getGuid().get("");
            }

            @Override
            public void set(String value) {
                // Each write goes through a fresh editor and ends with apply; nothing is held in
                // this adapter.
                preferences.edit().guid().put(value).apply();
            }
        };
    }

    OnboardingPreferences<Boolean> flagSetting(Context appContext) {
        // Uses OfflineSyncPreferences, the only method here not backed by AppPreferences.
        final OfflineSyncPreferences preferences = new OfflineSyncPreferences(appContext);

        return new OnboardingPreferences<Boolean>() {
            @Override
            public Boolean get() {
                // Reads hintForOfflineGot with false as the default argument.
                return preferences.isHintForOfflineGot().get(false);
            }

            @Override
            public void set(Boolean value) {
                preferences.edit().hintForOfflineGot().put(value).apply();
            }
        };
    }

    OnboardingPreferences<Boolean> cacheFlagSetting(Context appContext) {
        final AppPreferences preferences = new AppPreferences(appContext);

        return new OnboardingPreferences<Boolean>() {
            @Override
            public Boolean get() {
                // Reads and writes the loggedIn entry, with false as the default argument.
                return preferences.isLoggedIn().get(false);
            }

            @Override
            public void set(Boolean value) {
                preferences.edit().loggedIn().put(value).apply();
            }
        };
    }

    StringSetting tokenSetting(Context appContext) {
        final AppPreferences preferences = new AppPreferences(appContext);

        return new StringSetting() {
            @Override
            public String get() {
                // Reads the notificationToken entry with "" as the default argument.
                return preferences.getNotificationToken().get("");
            }

            @Override
            public void set(String value) {
                preferences.edit().notificationToken().put(value).apply();
            }
        };
    }

    OnboardingPreferences<Boolean> enabledSetting(Context appContext) {
        final AppPreferences preferences = new AppPreferences(appContext);

        return new OnboardingPreferences<Boolean>() {
            @Override
            public Boolean get() {
                // Reads showCICOOverlay, with true as the default argument.
                return preferences.isShowCICOOverlay().get(true);
            }

            @Override
            public void set(Boolean value) {
                preferences.edit().showCICOOverlay().put(value).apply();
            }
        };
    }

    OnboardingPreferences<Boolean> modeSetting(Context appContext) {
        final AppPreferences preferences = new AppPreferences(appContext);

        return new OnboardingPreferences<Boolean>() {
            @Override
            public Boolean get() {
                // Backed by the showOnboarding entry, with true as the default argument.
                return preferences.isShowOnboarding().get(true);
            }

            @Override
            public void set(Boolean value) {
                preferences.edit().showOnboarding().put(value).apply();
            }
        };
    }

    OnboardingPreferences<Boolean> syncSetting(Context appContext) {
        final AppPreferences preferences = new AppPreferences(appContext);

        return new OnboardingPreferences<Boolean>() {
            @Override
            public Boolean get() {
                // Backed by showSFQuestionsOnboarding, with true as the default argument.
                return preferences.isShowSFQuestionsOnboarding().get(true);
            }

            @Override
            public void set(Boolean value) {
                preferences.edit().showSFQuestionsOnboarding().put(value).apply();
            }
        };
    }

    OnboardingPreferences<Boolean> alertSetting(Context appContext) {
        final AppPreferences preferences = new AppPreferences(appContext);

        return new OnboardingPreferences<Boolean>() {
            @Override
            public Boolean get() {
                // Backed by the showSharedPartsWarning entry, with true as the default argument.
                return preferences.isShowSharedPartsWarning().get(true);
            }

            @Override
            public void set(Boolean value) {
                preferences.edit().showSharedPartsWarning().put(value).apply();
            }
        };
    }

    StringSetting nameSetting(Context appContext) {
        final AppPreferences preferences = new AppPreferences(appContext);

        return new StringSetting() {
            @Override
            public String get() {
                // Reads the userInfo entry with "" as the default argument.
                return preferences.getUserInfo().get("");
            }

            @Override
            public void set(String value) {
                preferences.edit().userInfo().put(value).apply();
            }
        };
    }

    TokenRegistrar createNotifier(AuthService authService, StringSetting tokenSetting, OnboardingPreferences<Boolean> enabledSetting) {
        // Passes its three arguments straight to a new FcmTokenManager in the same order.
        return new FcmTokenManager(authService, tokenSetting, enabledSetting);
    }

    Repository createPreference(StringSetting tokenSetting) {
        // Wraps the given StringSetting in a new UserInfoCache on every call.
        return new UserInfoCache(tokenSetting);
    }

    PartValidator createRepository(Lazy<Repository> repositoryProvider) {
        // Calls get on the Lazy at once and reads getParts a single time, so PartFieldRules
        // receives whatever getParts returned at construction.
        return new PartFieldRules(repositoryProvider.get().getParts());
    }
}
