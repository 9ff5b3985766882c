/*
 * Supplies a PaymentTypesService by asking DataModule.provideTransport for one built from a
 * SessionStore and a WorkApi, and passes that result through d_2.e. The static provide holds this
 * logic for callers that already have both values, while get first reads them from the two held
 * a_2 instances and then delegates to provide.
 */
package app.di3;

import app.api.WorkApi;
import work.api.PaymentTypesService;
import remote.SessionStore;
import app.di.provider.b_2;
import app.di.provider.d_2;
import yc.a_2;

public final class RepositoryProviderFactory implements b_2<PaymentTypesService> {
  private final DataModule module;

  private final a_2<SessionStore> dataSourceProvider;

  private final a_2<WorkApi> clientProvider;

  public RepositoryProviderFactory(DataModule module, a_2<SessionStore> dataSourceProvider, a_2<WorkApi> clientProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  public static RepositoryProviderFactory create(DataModule module, a_2<SessionStore> dataSourceProvider, a_2<WorkApi> clientProvider) {
    return new RepositoryProviderFactory(module, dataSourceProvider, clientProvider);
  }

  public static PaymentTypesService provide(DataModule module, SessionStore sessionStore, WorkApi workApi) {
    return d_2.e(module.provideTransport(sessionStore, workApi));
  }

  @Override
  public PaymentTypesService get() {
    // Nothing is cached, so each call reads both inputs again and asks the module for a new
    // result.
    return provide(module, dataSourceProvider.get(), clientProvider.get());
  }
}
