/*
 * Reports a network status number that starts from the inherited check. When that check returns 0,
 * it confirms with a one-packet ping and replaces the result with 2 if the ping succeeds.
 */
package app.util2

import android.content.Context

import app.util2.Logger2 as Logger

import m1.c_2

public class NetworkStatusChecker(context: Context) : c_2(context) {

    override fun b(context: Context): Int {
        var status = queryNetworkStatus(context)
        Logger.debug(TAG, "Network status: $status")

        // 0 means offline; double-check with a ping before trusting it
        if (status == 0) {
            Logger.debug(TAG, "JobManager says we are offline, starting ping")
            val reachable = isReachableByPing()
            Logger.debug(TAG, "We are ${if (reachable) "online" else "offline" }")
            status = if (reachable) 2 else 0
        }
        return status
    }

    fun queryNetworkStatus(context: Context): Int {
        return super.b(context)
    }

    /**
     * Blocks until the ping process exits. Exit code 0 means a reply came back, and any exception
     * while starting or waiting yields false.
     */
    fun isReachableByPing(): Boolean {
        try {
            val process = Runtime.getRuntime()
                .exec("ping -c 1 www.google.com")
            try {
                return process.waitFor() == 0
            } finally {
                // Streams are closed and the process destroyed even when waitFor throws.
                process.outputStream.close()
                process.inputStream.close()
                process.errorStream.close()
                process.destroy()
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    public companion object {
        private const val TAG = "ThorNetworkUtil"
    }

}
