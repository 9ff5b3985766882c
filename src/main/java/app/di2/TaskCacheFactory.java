/*
 * Gets an ItemValidator from DataModule.provideItemValidator, a new one per call with no inputs.
 */
package app.di2;

import app.itemvalidation.ItemValidator;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class TaskCacheFactory implements b_2<ItemValidator> {
  public static ItemValidator create(DataModule module) {
    return d_2.e(module.provideItemValidator());
  }
}
