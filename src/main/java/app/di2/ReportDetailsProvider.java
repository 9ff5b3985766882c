/*
 * Static provider that exposes AppModule.createDataGateway's result as the graph's
 * StatusItemMapper.
 */
package app.di2;

import app.contracts.WorkFilterContract;
import app.dashboard.list.StatusItemMapper;
import app.work.repository.Repository;
import app.workcard.WorkCardViewModelMapper;
import com.briratro.work.ui.details.status.StatusIconFactory;

public final class ReportDetailsProvider implements xc.b_2<StatusItemMapper> {
  /**
   * StatusItemMapper comes from AppModule.createDataGateway.
   */
  public static StatusItemMapper provide(AppModule module, WorkFilterContract workFilterContract, StatusIconFactory statusIconFactory, Repository repository, WorkCardViewModelMapper workCardViewModelMapper) {
    // The work filter, status icon factory, repository and work card mapper go to the module in
    // the order received, and the repository is passed directly, not through wc.a_2.
    return xc.d_2.e(module.createDataGateway(workFilterContract, statusIconFactory, repository, workCardViewModelMapper));
  }
}
