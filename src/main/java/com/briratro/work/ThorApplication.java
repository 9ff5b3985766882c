package com.briratro.work;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.db.Database;
import app.di.AppComponent;
import app.di4.SettingsComponent;
import work.db.WorkDatabase;

/**
 * The application: holds the one application-wide graph that every screen, service and job reaches
 * through getInstance(). Services and jobs inject in their constructors, so the instance is set
 * before anything else in onCreate.
 */
public class ThorApplication extends Application {

    /**
     * FcmTokenManager reads its messaging instance from the FirebaseApp of this name, not from the
     * default one.
     */
    private static final String PUSH_APP_NAME = "push_notifications";

    private static ThorApplication instance;

    private AppComponent appComponent;

    public static ThorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The database comes first: the graph's stores, DAOs and the job queue open it. Its open
        // helper is handed to the graph's settings component when the database first opens it.
        Database.init(this, helper -> SettingsComponent.SettingsComponentHolder.get(appComponent).inject(helper));

        appComponent = AppComponent.Creator.create(this);
        // The connectivity monitor answers isOnline from the connectivity broadcasts it listens to from here on.
        ((connectivity.SessionStore) appComponent.sessionStore()).start();

        initPushNotifications();
    }

    /**
     * Initialises the "push_notifications" app once per process; a second onCreate in the same
     * process (a new application instance under test) finds it already there.
     */
    private void initPushNotifications() {
        try {
            FirebaseApp.getInstance(PUSH_APP_NAME);
        } catch (IllegalStateException notInitialised) {
            FirebaseApp.initializeApp(this, PUSH_APP_NAME);
        }
    }

    /**
     * Wipes the signed-in user's local records when a different user logs in. The caller
     * (UserResourceManager) clears the preferences, caches and the job queue itself.
     */
    public void resetUserData() {
        ((WorkDatabase) FlowManager.getDatabase(Database.class).getHelper()).recreate();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppComponent getComponent() {
        return appComponent;
    }

    public AppComponent getApplicationComponent() {
        return appComponent;
    }

    public AppComponent appComponent() {
        return appComponent;
    }

    public AppComponent getInjector() {
        return appComponent;
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
