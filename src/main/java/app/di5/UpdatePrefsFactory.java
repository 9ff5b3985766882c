/*
 * Obtains the LastUpdateStore that StorageModule.provideUpdatePrefs builds over the private update
 * preferences file, passing it through Preconditions.checkProvidesReturn.
 */
package app.di5;

import android.content.Context;
import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;
import app.rangeupdate.LastUpdateStore;

public final class UpdatePrefsFactory implements ScopedProvider<LastUpdateStore> {
    public static LastUpdateStore provide(StorageModule module, Context firstProvider) {
        return Preconditions.checkProvidesReturn(module.provideUpdatePrefs(firstProvider));
    }
}
