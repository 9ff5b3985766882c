package app.session

/**
 * Logs out on the user's request, or forced (for example after an authentication error).
 */
interface LogoutContract {
    fun logout()

    fun forceLogout()

    fun detach()
}
