/*
 * Gets an InvoiceUpdatesDao from CoreModule.provideRepository, which builds a new
 * InvoiceUpdatesRepository with no inputs.
 */
package app.di2;

import app.data.updates.InvoiceUpdatesDao;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class RepositoryFactory implements b_2<InvoiceUpdatesDao> {
  public static InvoiceUpdatesDao create(CoreModule module) {
    return d_2.e(module.provideRepository());
  }
}
