/*
 * Gets a SyncTaskFactory from CoreModule.provideCache, which builds a new one with no inputs.
 */
package app.di2;

import invoice.SyncTaskFactory;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class CacheFactory implements b_2<SyncTaskFactory> {
  public static SyncTaskFactory create(
      CoreModule module
  ) {
    return d_2.e(module.provideCache());
  }
}
