// Stand-in: com.google.firebase.crashlytics.ktx.crashlytics (Firebase Crashlytics KTX, not runnable here).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
