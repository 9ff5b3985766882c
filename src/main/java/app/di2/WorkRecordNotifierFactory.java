/*
 * Builds a WorkNoteHandler through AppModule.createLocationSource from the ThorApplication
 * instance and a Logger2, both passed on unchanged.
 */
package app.di2;

import app.work.repository.Logger2;
import com.briratro.work.ThorApplication;
import worklog.WorkNoteHandler;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkRecordNotifierFactory implements b_2<WorkNoteHandler> {
  public static WorkNoteHandler create(AppModule module, ThorApplication application, Logger2 userRepository) {
    return d_2.e(module.createLocationSource(application, userRepository));
  }
}
