/*
 * Provides a StorageImpl as the Scheduler, file access objects and the ae.c_2 value.
 * provideHttpClient needs the PathProvider that provideDeviceInfo builds from a Context.
 */
package app.di3;

import android.content.Context;

import app.files.DefaultPathProvider;
import app.files.FileManager;
import app.files.FileRepository;
import app.files.PathProvider;
import scheduling.Scheduler;
import app.util2.StorageImpl;

public class NetworkModule {
  ae.c_2 provideSettings() {
    return ae.c_2.c();
  }

  Scheduler provideStorage() {
    return new StorageImpl();
  }

  FileRepository provideHttpClient(PathProvider deviceInfo) {
    return new FileManager(deviceInfo);
  }

  PathProvider provideDeviceInfo(Context context) {
    return new DefaultPathProvider(context);
  }
}
