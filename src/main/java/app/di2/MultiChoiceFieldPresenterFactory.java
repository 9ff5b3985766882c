/*
 * Builds a MultiChoiceFieldPresenter through DataModule, which wraps the given ChoiceFieldUpdater,
 * the same updater type the single choice presenter uses.
 */
package app.di2;

import app.invoice.edit.MultiChoiceFieldPresenter;
import app.fieldupdates.ChoiceFieldUpdater;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class MultiChoiceFieldPresenterFactory implements b_2<MultiChoiceFieldPresenter> {
  public static MultiChoiceFieldPresenter create(DataModule module, ChoiceFieldUpdater updater) {
    return d_2.e(module.provideMultiChoiceFieldPresenter(updater));
  }
}
