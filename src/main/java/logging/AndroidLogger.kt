/*
 * Implements Logger2 by writing each message into the Crashlytics log and recording throwables
 * through recordException. Each level method passes a numeric level to logWithLevel, which
 * prefixes the message with a level tag and the tag name. Every Crashlytics call is skipped when
 * TestEnvironment reports Robolectric, so under those tests nothing is written.
 */
package logging

import android.util.Log
import app.util2.TestEnvironment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class AndroidLogger : Logger2 {

    override fun warning(tag:String, msg:String) {
        // 5 equals Log.WARN, so levelPrefix yields W/.
        val level = 5
        logWithLevel(level, tag, msg)
    }

    override fun error(tag:String, msg:String) {
        val level = 6
        logWithLevel(level, tag, msg)
    }

    override fun verbose(tag:String, msg:String) {
        val level = 2
        logWithLevel(level, tag, msg)
    }

    override fun errorWithThrowable(tag:String, msg:String, t:Throwable): Unit =
            logErrorWithThrowable(tag, msg, t)

    override fun debug(tag:String, msg:String) {
        val level = 3
        logWithLevel(level, tag, msg)
    }

    private fun logErrorWithThrowable(tag:String, msg:String, t:Throwable) {
        logWithLevel(Log.ERROR, tag, msg)
        if (!TestEnvironment.isRobolectric()) {
            Firebase.crashlytics.recordException(t)
        }
    }

    private fun logWithLevel(level:Int, tag:String, msg:String) {
        if (!TestEnvironment.isRobolectric()) {
            // For warning("Sync", "late") the logged line is W/Sync: late.
            Firebase.crashlytics.log(levelPrefix(level) + tag + ": " + msg)
        }
    }

    override fun errorWithException(tag:String, t:Throwable) {
        val msg = exceptionMessage(t)
        logErrorWithThrowable(tag, msg, t)
    }

    override fun log(msg:String) {
        if (!TestEnvironment.isRobolectric()) {
            Firebase.crashlytics.log(msg)
        }
    }

    private fun exceptionMessage(e:Throwable): String {
        // A throwable without a message is logged with the text null exception.
        return e.message ?: "null exception"
    }

    private fun levelPrefix(level:Int): String {
        when (level) {
            Log.VERBOSE -> return "V/"
            Log.DEBUG -> return "D/"
            Log.WARN -> return "W/"
            Log.ERROR -> return "E/"
        }
        return "D/"
    }
}
