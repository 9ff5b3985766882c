/*
 * Gets the ChoiceFieldContract from DataModule, which wraps the given ChoiceFieldUpdater in a new
 * ChoiceFieldPresenter.
 */
package app.di2;

import choice.ChoiceFieldContract;
import app.fieldupdates.ChoiceFieldUpdater;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class RecordSourceFactory implements b_2<ChoiceFieldContract> {
  public static ChoiceFieldContract create(DataModule module, ChoiceFieldUpdater updater) {
    return d_2.e(module.provideChoiceFieldContract(updater));
  }
}
