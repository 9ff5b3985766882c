package app.di2;

import app.analytics.EventListener;
import app.contracts.WorkFilterContract;
import app.data.updates.StatusUpdatesDao;
import app.events.EventBus;
import app.work.repository.JobDetailsRepository;
import app.work.repository.SettingsRepository;
import app.work.repository.UserRepository;
import sync.Context2;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for WorkFilterContract, built by AppModule.createWorkFilterContract.
 */
public final class WorkFilterContractFactory implements b_2<WorkFilterContract> {
  public static WorkFilterContract create(AppModule module, UserRepository userRepository,
      JobDetailsRepository jobDetailsRepository, StatusUpdatesDao statusUpdatesDao,
      SettingsRepository settingsRepository, Context2 syncManager, EventListener eventListener, EventBus eventBus) {
    // The seven collaborators are forwarded in declared order, from the user repository through to
    // the event bus.
    return d_2.e(module.createWorkFilterContract(userRepository, jobDetailsRepository, statusUpdatesDao,
        settingsRepository, syncManager, eventListener, eventBus));
  }
}
