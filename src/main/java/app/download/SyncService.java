/*
 * An Android service that, on every start command, gives itself to its FetchListController and
 * runs the controller's startFetching on a new thread. The controller is assigned during
 * initService, so it must be present before onStartCommand. Binding returns no binder, and
 * START_NOT_STICKY keeps the system from recreating the service after it is killed.
 */
package app.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.briratro.work.ThorApplication;

import app.base.ui.BaseService;
import app.di4.FileDownloaderInjector;
import app.download2.FetchListController;

public class SyncService extends BaseService {
  FetchListController syncer;

  Runnable syncRunnable = () -> runSync();

  @Override protected void initService() {
    FileDownloaderInjector.FileDownloaderInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent()).injectFileRecord(this);
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    startSync();
    return Service.START_NOT_STICKY;
  }

  private void startSync() {
    syncer.setService(this);
    new Thread(syncRunnable).start();
  }

  private void runSync() {
    syncer.startFetching();
  }
}
