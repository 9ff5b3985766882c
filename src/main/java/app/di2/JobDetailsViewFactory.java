/*
 * Builds a BillingView through ServiceModule.createRepository from the WorkDataContract and the
 * app.jobsync SyncManager, passing both unchanged.
 */
package app.di2;

import app.contracts.WorkDataContract;
import app.jobsync.SyncManager;
import app.ui.callbacks.BillingView;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class JobDetailsViewFactory implements b_2<BillingView> {
  public static BillingView create(ServiceModule module, WorkDataContract jobDetailsContract, SyncManager syncManager) {
    return d_2.e(module.createRepository(jobDetailsContract, syncManager));
  }
}
