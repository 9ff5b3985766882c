/*
 * Contract for the session lifecycle (start, pause, resume, end, clear, logout), the online flag,
 * a listener, and UserInfo loading through an l_2 callback.
 */
package worklog

import com.briratro.work.data.model.UserInfo
import fe.l_2

interface DriverSessionManager
{
    fun startSession()
    fun endSession()
    fun pauseSession()
    fun resumeSession()
    fun setSessionListener(listener: SessionListener)
    fun setOnline(online: Boolean)
    fun refreshSession()
    fun loadUserInfo(callback: l_2<UserInfo>)
    fun logout()
    fun clearSession()
}
