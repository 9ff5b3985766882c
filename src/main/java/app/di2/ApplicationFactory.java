/*
 * Static provider that exposes AppModule.createLocationSource's result as the graph's
 * WorkNoteHandler, built from the application instance and the logger.
 */
package app.di2;

import app.work.repository.Logger2;
import com.briratro.work.ThorApplication;
import worklog.WorkNoteHandler;

public final class ApplicationFactory implements xc.b_2<WorkNoteHandler> {
  /**
   * WorkNoteHandler comes from AppModule.createLocationSource.
   */
  public static WorkNoteHandler provide(AppModule module, ThorApplication thorApplication, Logger2 logger2) {
    return xc.d_2.e(module.createLocationSource(thorApplication, logger2));
  }
}
