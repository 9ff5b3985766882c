package analytics

import analytics.UserIdLogger as Logger2

/**
 * No-op implementation.
 */
class NoOpUserIdLogger : Logger2 {
    /**
     * Accepts any id, including an empty one, and keeps nothing.
     */
    override fun setUserId(userId: String) {
        // No-op: does nothing
    }
}
