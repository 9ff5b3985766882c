package app.session

import app.callback2.ResultCallback
import com.briratro.work.data.model.AuthToken

/**
 * Logs in with a username and password, or with a stored token.
 */
interface LoginContract {
    fun login(username: String, password: String, callback: ResultCallback<Void>)

    fun loginWithToken(accessToken: AuthToken)

    fun detach()
}
