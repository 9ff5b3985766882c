/*
 * Supplies a VisibilityToggle by calling the module's createAmountInputView and passing the result
 * through ProvisionChecks.
 */
package app.di2;

import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import app.partedit.VisibilityToggle;

public final class FormatSymbolsProvider implements ScopedProvider<VisibilityToggle> {

    public static VisibilityToggle provide(DecimalInputFormatter module) {
        return ProvisionChecks.checkProvidesReturn(module.createAmountInputView());
    }
}
