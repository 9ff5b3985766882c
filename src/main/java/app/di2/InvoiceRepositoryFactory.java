/*
 * Builds an InvoiceRequestBuilder through CoreModule.provideInvoiceRepository, which passes the
 * invoice updates DAO, tax rate model and job details repository to the builder's constructor in
 * that order.
 */
package app.di2;

import app.data.updates.InvoiceUpdatesDao;
import app.work.repository.JobDetailsRepository;
import app.work.repository.TaxRateModel;
import com.briratro.work.data.model.invoice.InvoiceRequestBuilder;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class InvoiceRepositoryFactory implements b_2<InvoiceRequestBuilder> {
  public static InvoiceRequestBuilder create(
      CoreModule module,
      InvoiceUpdatesDao invoiceUpdatesDao,
      TaxRateModel taxRateModel,
      JobDetailsRepository jobDetailsRepository
  ) {
    return d_2.e(
        module.provideInvoiceRepository(
            invoiceUpdatesDao,
            taxRateModel,
            jobDetailsRepository
        ));
  }
}
