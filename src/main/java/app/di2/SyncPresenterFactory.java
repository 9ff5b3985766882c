package app.di2;

import app.contracts.SyncContract;
import app.jobpresenters.SyncPresenter;
import app.work.repository.Repository;
import wc.a_2;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for SyncPresenter. The repository stays wrapped in a_2 and the sync contract is
 * passed plain.
 */
public final class SyncPresenterFactory implements b_2<SyncPresenter> {
  public static SyncPresenter create(ServiceModule module, a_2<Repository> repository, SyncContract syncContract) {
    return d_2.e(module.createSyncPresenter(repository, syncContract));
  }
}
