package app.di2;

import app.api.ApiService;
import app.events.EventBus;
import app.db.Exporter2;
import worklog.WorkRecordUploader;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for WorkRecordUploader, built from the API service, exporter and event bus.
 */
public final class WorkRecordUploaderFactory implements b_2<WorkRecordUploader> {
  public static WorkRecordUploader create(AppModule module, ApiService apiService, Exporter2 exporter, EventBus eventBus) {
    return d_2.e(module.createWorkRecordUploader(apiService, exporter, eventBus));
  }
}
