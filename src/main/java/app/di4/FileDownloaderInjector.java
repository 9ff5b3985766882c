/*
 * Declares injection for the file sync and download services; the component behind it is built
 * anew on every request, with no cached instance.
 */
package app.di4;

import app.di.AppComponent;
import app.download.SyncService;
import com.briratro.work.services.details.FileDownloaderService;

public interface FileDownloaderInjector {
	void injectFileRecord(SyncService syncService);

    void injectFileDownloader(FileDownloaderService fileDownloaderService);

    /**
     * Factory passes straight through to FileDownloaderInjectorFactory, so both entry points
     * produce the same kind of component.
     */
    final class Factory {

        public static FileDownloaderInjector fromAppComponent(AppComponent appComponent) {
            return FileDownloaderInjectorFactory.fromAppComponent(appComponent);
        }
    }

    final class FileDownloaderInjectorFactory {

        public FileDownloaderInjectorFactory() {}

        public static FileDownloaderInjector fromAppComponent(AppComponent appComponent) {
            return FileDownloadComponent.builder().appComponent(appComponent).build();
        }
    }
}
