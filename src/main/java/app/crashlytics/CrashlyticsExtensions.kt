/*
 * Adds a crashlytics property to Crashlytics that returns FirebaseCrashlytics.getInstance() on
 * every read.
 */
package app.crashlytics

import app.firebase.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

@Suppress("unused")
val Crashlytics.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
