/*
 * Event payload pairing an error category with a debug message text.
 */
package app.keys

import app.error.ErrorCategory

data class JobListUpdateErrorEvent(
        val errorCategory: ErrorCategory,
        val debugMessage: String)
