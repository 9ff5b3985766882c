/*
 * Static provider of the billing presenter, typed as BillingView and built by ServiceModule from
 * the work data contract and the sync manager.
 */
package app.di2;

import app.contracts.WorkDataContract;
import app.jobsync.SyncManager;
import app.ui.callbacks.BillingView;

public final class ChartFactory implements xc.b_2<BillingView> {
  /**
   * Yields the billing presenter built by createRepository.
   */
  public static BillingView provide(ServiceModule module, WorkDataContract workDataContract, SyncManager syncManager) {
    return xc.d_2.e(module.createRepository(workDataContract, syncManager));
  }
}
