/*
 * Obtains a RangeUpdateTimeStorage from StorageModule.provideRangeUpdateTimePrefs, which wraps the
 * private range_update_time preferences file, and checks the result with
 * Preconditions.checkProvidesReturn.
 */
package app.di5;

import android.content.Context;
import app.dashboard.list.RangeUpdateTimeStorage;
import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;

public final class RangeUpdateTimeStoreFactory implements ScopedProvider<RangeUpdateTimeStorage> {
    public static RangeUpdateTimeStorage provide(StorageModule module, Context firstProvider) {
        return Preconditions.checkProvidesReturn(module.provideRangeUpdateTimePrefs(firstProvider));
    }
}
