/*
 * Gets a DetailsContract from CoreModule.provideCardPresenter, which wraps the InvoiceContract in
 * a new DetailsPresenter.
 */
package app.di2;

import app.contracts.InvoiceContract;
import app.work2.DetailsContract;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class CardFactory implements b_2<DetailsContract> {
  public static DetailsContract create(CoreModule module, InvoiceContract invoiceContract) {
    return d_2.e(module.provideCardPresenter(invoiceContract));
  }
}
