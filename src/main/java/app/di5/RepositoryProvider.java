/*
 * Builds a PartValidator through SettingsModule.createRepository, which reads getParts from a
 * Repository and hands the result to a new PartFieldRules.
 */
package app.di5;

import app.invoice.edit.PartValidator;
import app.work.repository.Repository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class RepositoryProvider implements Factory<PartValidator> {
  private final SettingsModule module;

  private final Provider<Repository> repositoryProvider;

  public RepositoryProvider(SettingsModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PartValidator get() {
    // The Repository is wrapped in a Lazy, but createRepository calls get on it at once, so it is
    // still resolved during this call.
    return Preconditions.e(module.createRepository(DoubleCheck.lazy(repositoryProvider)));
  }

  public static PartValidator provide(SettingsModule module,
      Lazy<Repository> repositoryProvider) {
    return Preconditions.e(module.createRepository(repositoryProvider));
  }
}
