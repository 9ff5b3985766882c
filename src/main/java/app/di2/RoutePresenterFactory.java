/*
 * The module builds an InvoicePresenter over the app.contracts InvoiceContract, the Repository and
 * the JobDetailsSyncContract.
 */
package app.di2;

import app.contracts.InvoiceContract;
import app.contracts.JobDetailsSyncContract;
import app.work.repository.Repository;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for app.work2.InvoiceContract, delegating to CoreModule.provideRoutePresenter.
 */
public final class RoutePresenterFactory implements b_2<app.work2.InvoiceContract> {
  /**
   * The simple name InvoiceContract stands for two types here: the imported one is an input and
   * the fully qualified one is the result.
   */
  public static app.work2.InvoiceContract create(CoreModule module,
      InvoiceContract invoiceContract,
      Repository repository,
      JobDetailsSyncContract syncContract
  ) {
    return d_2.e(module.provideRoutePresenter(invoiceContract, repository, syncContract));
  }
}
