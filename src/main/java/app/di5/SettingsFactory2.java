/*
 * Obtains the currency StringSetting from DatabaseModule.provideSettings for the given Context and
 * passes it through Preconditions.checkProvidesReturn; each call builds a new setting.
 */
package app.di5;

import android.content.Context;
import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;
import app.work.repository.StringSetting;

public final class SettingsFactory2 implements ScopedProvider<StringSetting> {
    public static StringSetting provide(DatabaseModule module, Context firstProvider) {
        return Preconditions.checkProvidesReturn(module.provideSettings(firstProvider));
    }
}
