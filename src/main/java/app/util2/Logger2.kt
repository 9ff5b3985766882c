/*
 * Holds one process-wide log adapter in the companion and forwards each static call to it, so
 * nothing is logged until installAdapter has run. Callers reach it either through the static
 * methods or through Helper, which routes back into the same companion calls or to the adapter
 * directly.
 */
package app.util2

import logging.Logger2 as LogAdapter

/**
 * Forwards log calls to the installed adapter; does nothing until one is installed.
 */
class Logger2 {

    companion object {
        /**
         * Replaced on every installAdapter call, so the adapter installed last receives all later
         * calls.
         */
        private var adapter: LogAdapter? = null

        @JvmStatic
        fun installAdapter(adapter: LogAdapter) {
            this.adapter = adapter
        }

        @JvmStatic
        fun log(message: String) {
            adapter?.log(message)
        }

        @JvmStatic
        fun debug(tag: String, message: String) {
            adapter?.debug(tag, message)
        }

        @JvmStatic
        fun warn(tag: String, message: String) {
            adapter?.warning(tag, message)
        }

        /**
         * info and trace reuse the adapter's debug and warning calls respectively.
         */
        @JvmStatic
        fun info(tag: String, message: String) {
            adapter?.debug(tag, message)
        }

        @JvmStatic
        fun trace(tag: String, message: String) {
            adapter?.warning(tag, message)
        }

        @JvmStatic
        fun error(tag: String, message: String, throwable: Throwable) {
            adapter?.errorWithThrowable(tag, message, throwable)
        }

        @JvmStatic
        fun exception(tag: String, throwable: Throwable) {
            adapter?.errorWithException(tag, throwable)
        }

        /**
         * The tagged calls under the name the Kotlin callers reach them by (Logger2.helper.log...).
         */
        @JvmStatic
        val helper = Helper
    }

    /**
     * Helper.log forwards to debug, and report goes straight to the adapter's untagged-free error
     * call with the tag and message.
     */
    object Helper {
        fun log(tag: String, message: String) = debug(tag, message)

        fun debug(tag: String, message: String) = Companion.debug(tag, message)

        fun info(tag: String, message: String) = Companion.info(tag, message)

        fun report(tag: String, message: String) = adapter?.error(tag, message)
    }
}
