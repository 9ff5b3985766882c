/*
 * Gets an EditNotePresenter from CoreModule.provideMapPresenter, which wraps the InvoiceContract
 * in a new WorkStatusListener.
 */
package app.di2;

import app.contracts.InvoiceContract;
import editnote.EditNotePresenter;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class MapPresenterFactory implements b_2<EditNotePresenter> {
  public static EditNotePresenter create(CoreModule module, InvoiceContract invoiceContract) {
    return d_2.e(module.provideMapPresenter(invoiceContract));
  }
}
