/*
 * Supplies an EditDialogListener from HttpClientModule.createHttpClient, which returns a new
 * DialogPresenter on each call.
 */
package app.di2;

import app.partedit.EditDialogListener;

public final class EditDialogListenerProvider implements xc.b_2<EditDialogListener> {
  public static EditDialogListener provide(HttpClientModule module) {
    return xc.d_2.e(module.createHttpClient());
  }
}
