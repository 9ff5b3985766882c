/*
 * Supplies a StatusItemMapper through AppModule.createDataGateway, combining the work filter
 * contract, status icon factory, repository and WorkCardViewModelMapper. The icon factory and the
 * mapper are the types that StatusDetailsProvider and ClockProvider supply.
 */
package app.di2;

import app.contracts.WorkFilterContract;
import app.work.repository.Repository;
import app.workcard.WorkCardViewModelMapper;
import com.briratro.work.ui.details.status.StatusIconFactory;
import app.dashboard.list.StatusItemMapper;

public final class WorkListControllerProvider implements xc.b_2<StatusItemMapper> {
  public static StatusItemMapper provide(AppModule module, WorkFilterContract workFilterContract, StatusIconFactory statusIconFactory, Repository repository, WorkCardViewModelMapper mapper) {
    return xc.d_2.e(module.createDataGateway(workFilterContract, statusIconFactory, repository, mapper));
  }
}
