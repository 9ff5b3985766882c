/*
 * Models a work status and parses its exact uppercase name, falling back to NONE.
 */
package app.work.repository

enum class WorkStatus {
    NONE,
    COMPLETED,
    IN_PROGRESS;

    companion object {
        @JvmStatic
        fun parse(status: String): WorkStatus {
            // Matching is exact and case-sensitive, so "completed" becomes NONE.
            return when (status) {
                "COMPLETED" -> WorkStatus.COMPLETED
                "IN_PROGRESS" -> WorkStatus.IN_PROGRESS
                else -> WorkStatus.NONE
            }
        }
    }
}
