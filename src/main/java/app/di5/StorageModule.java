/*
 * Wraps three private SharedPreferences files in store objects: range_update in
 * RangeUpdateStorage, range_update_time in SharedPreferencesRangeUpdateStorage, and update in
 * LastUpdateStorage. Separate file names keep the stores' keys apart. Renaming one makes its store
 * read a different file, which leaves earlier values behind.
 */
package app.di5;

import android.content.Context;
import app.dashboard.list.RangeUpdateTimeStorage;
import app.dashboard.list.SharedPreferencesRangeUpdateStorage;
import app.rangeupdate.LastUpdateStorage;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStorage;
import app.rangeupdate.RangeUpdateStore;

public class StorageModule {
    public RangeUpdateStore provideRangeUpdatePrefs(Context context) {
        return new RangeUpdateStorage(context.getSharedPreferences("range_update", Context.MODE_PRIVATE));
    }

    public RangeUpdateTimeStorage provideRangeUpdateTimePrefs(Context context) {
        return new SharedPreferencesRangeUpdateStorage(context.getSharedPreferences("range_update_time",
                Context.MODE_PRIVATE));
    }

    public LastUpdateStore provideUpdatePrefs(Context context) {
        return new LastUpdateStorage(context.getSharedPreferences("update", Context.MODE_PRIVATE));
    }
}
