package app.di4;

import app.di.AppComponent;
import app.download.DocumentDownloadService;
import com.briratro.work.services.details.FileDownloaderService;

public interface FileDownloaderInjector {
	void injectFileRecord(DocumentDownloadService documentDownloadService);

    void injectFileDownloader(FileDownloaderService fileDownloaderService);

    final class FileDownloaderInjectorFactory {

        public FileDownloaderInjectorFactory() {}

        /**
         * Unlike the other factories in this package, nothing is cached. Every call builds a new
         * component from the given AppComponent.
         */
        public static FileDownloaderInjector fromAppComponent(AppComponent appComponent) {
            return FileDownloadComponent.builder().appComponent(appComponent).build();
        }
    }
}
