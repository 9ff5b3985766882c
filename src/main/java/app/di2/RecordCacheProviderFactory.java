/*
 * Gets a TextFieldPresenter from DataModule.provideTextFieldPresenter, which wraps the given
 * RecordStore in a new presenter.
 */
package app.di2;

import app.invoice.edit.TextFieldPresenter;
import app.fieldupdates.RecordStore;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class RecordCacheProviderFactory implements b_2<TextFieldPresenter> {
  public static TextFieldPresenter create(DataModule module, RecordStore recordStore) {
    return d_2.e(module.provideTextFieldPresenter(recordStore));
  }
}
