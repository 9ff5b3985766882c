/*
 * Static setters, each assigning one package-private dependency field of a FileDownloaderService;
 * there are seven of them. None checks its argument, so a null is stored as given. The service
 * reads these fields without null checks once it is handling intents, so all of them should be set
 * before it starts.
 */
package com.briratro.work.services.details;

import android.content.Context;

import work.api.AuthService;
import connectivity.ConnectivityChecker;
import app.files.FileRepository;
import app.platform.SyncNotificationManager;
import app.work.repository.OnboardingPreferences;
import rxutil.Scheduler;

public final class FileDownloaderServiceInjector {
    
    /**
     * onCreate passes this context to m0.a_2.b to obtain localBroadcastManager.
     */
    public static void setContext(FileDownloaderService rcv, Context context) {
        rcv.context = context;
    }

    public static void setFileStorage(FileDownloaderService rcv, FileRepository fileStorage) {
        rcv.fileStorage = fileStorage;
    }

    public static void setFileApi(FileDownloaderService rcv, AuthService fileApi) {
        rcv.fileApi = fileApi;
    }

    public static void setConnectivityChecker(FileDownloaderService rcv, ConnectivityChecker connectivityChecker) {
        rcv.connectivityChecker = connectivityChecker;
    }

    public static void setDownloadCallbacks(FileDownloaderService rcv, SyncNotificationManager downloadCallbacks) {
        rcv.downloadCallbacks = downloadCallbacks;
    }

    /**
     * isDownloadAllowed unboxes the Boolean from this preference, so its get must not return null.
     */
    public static void setWifiOnly(FileDownloaderService rcv, OnboardingPreferences<Boolean> provider) {
        rcv.wifiOnly = provider;
    }

    /**
     * Each download job obtains its scheduler by calling background() on this provider.
     */
    public static void setSchedulerProvider(FileDownloaderService rcv, Scheduler provider) {
        rcv.schedulerProvider = provider;
    }
}
