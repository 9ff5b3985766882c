/*
 * Supplies the Locale from the module's provideLocale, passed through
 * ProvisionChecks.checkProvidesReturn.
 */
package app.di2;

import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;

import java.util.Locale;

public final class LocaleProvider implements ScopedProvider<Locale> {

    public static Locale provide(DecimalInputFormatter module) {
        return ProvisionChecks.checkProvidesReturn(module.provideLocale());
    }
}
