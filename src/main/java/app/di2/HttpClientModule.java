/*
 * Creates a new DialogPresenter, with no dependencies, whenever an EditDialogListener is
 * requested.
 */
package app.di2;

import app.invoice.edit.DialogPresenter;
import app.partedit.EditDialogListener;

public class HttpClientModule {
  EditDialogListener createHttpClient() {
    return new DialogPresenter();
  }
}
