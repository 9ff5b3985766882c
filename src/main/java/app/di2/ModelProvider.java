/*
 * Supplies an InvoicePendingCheck from RepositoryModule.createCodec using the invoice updates DAO,
 * with the result passed through ProvisionChecks.checkProvidesReturn.
 */
package app.di2;

import app.data.updates.InvoiceUpdatesDao;
import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import invoice.InvoicePendingCheck;

public final class ModelProvider implements ScopedProvider<InvoicePendingCheck> {

    public static InvoicePendingCheck provide(RepositoryModule module,
                                              InvoiceUpdatesDao invoiceUpdatesDao) {

        return ProvisionChecks.checkProvidesReturn(module.createCodec(invoiceUpdatesDao));
    }
}
