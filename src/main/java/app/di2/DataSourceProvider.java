/*
 * Static provider of the status buttons' presenter for the dependency graph.
 */
package app.di2;

import app.contracts.WorkFilterContract;
import app.invoice.edit.StatusButtonsPresenter;
import app.questions.sync.QuestionPolicy;
import app.work.repository.ConfigRepository;
import app.work.repository.Repository;

public final class DataSourceProvider implements xc.b_2<StatusButtonsPresenter> {
  /**
   * The status buttons' presenter from RepositoryModule.createDataSource.
   */
  public static StatusButtonsPresenter provide(RepositoryModule module, WorkFilterContract filterContract, wc.a_2<Repository> repository, wc.a_2<ConfigRepository> resourceRepository, QuestionPolicy questionPolicy) {
    // The repository and config repository are passed on as the same wc.a_2 objects that were
    // received, not as their contents.
    return xc.d_2.e(module.createDataSource(filterContract, repository, resourceRepository, questionPolicy));
  }
}
