/*
 * Releases a bitmap by calling recycle on it, through one shared instance that getInstance creates
 * on first use.
 */
package app.bitmap;

import android.graphics.Bitmap;

import references.ResourceReleaser;

/**
 * Releases bitmaps by recycling them.
 */
public class BitmapRecycler implements ResourceReleaser<Bitmap> {

    private static BitmapRecycler instance;

    public static BitmapRecycler getInstance(){
        if (instance == null)
            instance = new BitmapRecycler();
        return instance;
    }

    private BitmapRecycler() {
    }

    @Override
    public void release(Bitmap value) {
        // The bitmap cannot be drawn or read after this call.
        value.recycle();
    }
}
