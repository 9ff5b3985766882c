package app.di2;

import app.db.Exporter2;
import app.work.repository.UserRepository;
import worklog.WorkRecordExporter;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for WorkRecordExporter, built from the user repository and the exporter.
 */
public final class WorkRecordExporterFactory implements b_2<WorkRecordExporter> {
  public static WorkRecordExporter create(AppModule module, UserRepository userRepository, Exporter2 exporter) {
    return d_2.e(module.createWorkRecordExporter(userRepository, exporter));
  }
}
