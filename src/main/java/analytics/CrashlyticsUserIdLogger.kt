/*
 * Implements UserIdLogger (imported as Logger2) by passing each user id to the injected
 * FirebaseCrashlytics setUserId.
 */
package analytics

import analytics.UserIdLogger as Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crashlytics implementation.
 */
class CrashlyticsUserIdLogger(private val crashlytics: FirebaseCrashlytics) : Logger2 {
    override fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }
}
