/*
 * Creates the user-id logger, the event tracker and the sync manager, and presents a
 * ConnectivityChecker as a SessionState.
 */
package app.di3;

import android.app.Application;

import app.analytics.EventListener;
import analytics.UserIdLogger;
import app.jobsync.SyncManager;
import analytics.CrashlyticsUserIdLogger;
import analytics.NoOpUserIdLogger;
import session.ConnectivityChecker;
import session.SessionState;
import tracking.TrackerImpl;
import app.util2.TestEnvironment;

public class ServiceModule {
  UserIdLogger createLogger() {
      // Under Robolectric a NoOpUserIdLogger is returned, and the ternary then never evaluates the
      // Crashlytics branch.
      return TestEnvironment.isRobolectric()
          ? new NoOpUserIdLogger()
          : new CrashlyticsUserIdLogger(com.google.firebase.crashlytics.c_2.a());
  }

  EventListener createTracker(Application application, UserIdLogger logger) {
      return new TrackerImpl(application, logger);
  }

  SessionState asSessionStore(ConnectivityChecker sessionSource) {
    // The same object is returned after the cast, so a checker that does not implement
    // SessionState throws ClassCastException here.
    return (SessionState) sessionSource;
  }

  SyncManager createMetrics(ConnectivityChecker sessionSource) {
    return SyncManager.getInstance(sessionSource, he.a_2.b());
  }
}
