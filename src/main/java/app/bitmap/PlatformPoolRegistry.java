/*
 * A trim registry for Lollipop and later that keeps the bitmap pool it was constructed with.
 */
package app.bitmap;

import android.annotation.TargetApi;
import android.os.Build;

import pools.BitmapPool;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PlatformPoolRegistry extends TrimmableRegistry {

    private final BitmapPool source;

    public PlatformPoolRegistry(BitmapPool source) {
        this.source = source;
    }
}
