package app.transform;

import android.graphics.Bitmap;

import app.bitmap.TrimmableRegistry;
import app.cachekey.CacheKey;
import resource.Resource;

/**
 * Implementations receive a TrimmableRegistry with each bitmap and return the result wrapped in a
 * Resource.
 */
public interface BitmapTransform {
  /**
   * Transforms a bitmap.
   *
   * @param bitmap         The bitmap to transform.
   */
  Resource<Bitmap> transform(Bitmap bitmap, TrimmableRegistry bitmapProvider);

  /**
   * Returns the cache key of the transformation.
   */
  CacheKey key();

  /**
   * Returns the name of the Bitmap Transform
   */
  String getName();
}
