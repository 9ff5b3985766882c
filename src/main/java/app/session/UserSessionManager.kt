package app.session

import app.callback2.ResultCallback
import com.briratro.work.data.model.UserInfo

/**
 * Keeps the per-user local state in step with login and logout.
 */
interface UserSessionManager {
    fun onUserLoggedIn(userInfo: UserInfo?)

    /**
     * Unregisters the device's notification token, reporting the outcome through callback.
     */
    fun addListener(callback: ResultCallback<Void>)

    fun onUserLoggedOut()
}
