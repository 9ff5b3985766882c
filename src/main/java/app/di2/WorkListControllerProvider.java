package app.di2;

import app.contracts.WorkFilterContract;
import app.work.repository.Repository;
import app.workcard.WorkCardViewModelMapper;
import com.briratro.work.ui.details.status.StatusIconFactory;
import worklist.WorkListController;

public final class WorkListControllerProvider implements xc.b_2<WorkListController> {
  /**
   * AppModule builds the WorkListController from the filter contract, status icon factory,
   * repository and card mapper, in that order.
   */
  public static WorkListController provide(AppModule module, WorkFilterContract workFilterContract, StatusIconFactory statusIconFactory, Repository repository, WorkCardViewModelMapper mapper) {
    return xc.d_2.e(module.createWorkListController(workFilterContract, statusIconFactory, repository, mapper));
  }
}
