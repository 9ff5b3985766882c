package app.session

/**
 * Receives the data loaded by a successful login.
 */
interface LoginResultListener {
    fun applyLoginResult(data: LoginData)
}
