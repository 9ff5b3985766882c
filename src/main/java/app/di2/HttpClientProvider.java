/*
 * Static provider of the text-edit dialog's presenter, whose module method takes no dependencies.
 */
package app.di2;

import app.partedit.EditDialogListener;

public final class HttpClientProvider implements xc.b_2<EditDialogListener> {
  /**
   * The text-edit dialog's presenter from HttpClientModule.createHttpClient.
   */
  public static EditDialogListener provide(HttpClientModule module) {
    return xc.d_2.e(module.createHttpClient());
  }
}
