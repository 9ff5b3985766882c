/*
 * Obtains a RangeUpdateStore from StorageModule.provideRangeUpdatePrefs for the given Context,
 * passing the result through Preconditions.checkProvidesReturn before returning it.
 */
package app.di5;

import android.content.Context;
import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;
import app.rangeupdate.RangeUpdateStore;

public final class RangeUpdateStoreFactory implements ScopedProvider<RangeUpdateStore> {
    public static RangeUpdateStore provide(StorageModule module, Context firstProvider) {
        return Preconditions.checkProvidesReturn(module.provideRangeUpdatePrefs(firstProvider));
    }
}
