/*
 * Creates a new PartsSearchAdapter on each call; the private constructor prevents instances.
 */
package p8;

import android.content.Context;

/**
 * Supplies the search screen's adapter.
 */
public final class PartsSearchModule {

    private PartsSearchModule() {
    }

    public static PartsSearchAdapter provideAdapter(Context context) {
        return new PartsSearchAdapter(context);
    }
}
