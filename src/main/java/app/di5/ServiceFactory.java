/*
 * Supplies a Service2 from DataModule.provideStore, which wraps what FlowManager.d returns for
 * Database.class in a new Service2Impl on every call.
 */
package app.di5;

import app.work.repository.Service2;
import dagger.internal.Factory;
import app.di.provider.Preconditions;

public final class ServiceFactory implements Factory<Service2> {
  private final DataModule module;

  public ServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Service2 get() {
    return Preconditions.e(module.provideStore());
  }

  public static Service2 provide(DataModule module) {
    return Preconditions.e(module.provideStore());
  }
}
