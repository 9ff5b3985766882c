package app.di2;

import app.work.repository.UserRepository;
import com.briratro.work.ThorApplication;
import worklog.WorkRecordNotifier;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for WorkRecordNotifier, built from the ThorApplication instance and the user
 * repository.
 */
public final class WorkRecordNotifierFactory implements b_2<WorkRecordNotifier> {
  public static WorkRecordNotifier create(AppModule module, ThorApplication application, UserRepository userRepository) {
    return d_2.e(module.createWorkRecordNotifier(application, userRepository));
  }
}
