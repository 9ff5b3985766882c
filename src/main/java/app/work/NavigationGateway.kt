/*
 * Adapts session calls to preferences, the user-info loader and analytics. The online flag is
 * written to the showCICOOverlay preference and read back to the listener once, in
 * setSessionListener, so the listener gets the current value but no later changes. loadUserInfo
 * subscribes the given subscriber to the user-info loader, and endSession unsubscribes it.
 * startSession hands the stored guidPref value to the analytics listener, and the other methods
 * each report one navigation analytics event.
 */
package app.work

import app.analytics.EventListener
import fe.l_2
import app.work.repository.OnboardingPreferences
import app.work.repository.StringSetting
import com.briratro.mobile.work.R
import com.briratro.work.data.model.UserInfo
import app.user.loading.UserInfoLoader
import worklog.DriverSessionManager
import worklog.SessionListener

class NavigationGateway(private val loadUserInfoUseCase: UserInfoLoader,
                        private val showCICOOverlay: OnboardingPreferences<Boolean>,
                        private val guidPref: StringSetting,
                        private val analyticsAdapter: EventListener) : DriverSessionManager {

    override fun setOnline(online: Boolean) {
        showCICOOverlay.write(online)
    }

    override fun endSession() {
        loadUserInfoUseCase.unsubscribe()
    }

    override fun setSessionListener(listener: SessionListener) {
        listener.onSyncStateChanged(showCICOOverlay.read())
    }

    override fun pauseSession() {
        analyticsAdapter.onResize(R.string.analytics_navigation_path, R.string.analytics_navigation_settings_event)
    }

    override fun startSession() {
        analyticsAdapter.onMessage(guidPref.read())
    }

    override fun resumeSession() {
        analyticsAdapter.onResize(R.string.analytics_navigation_path, R.string.analytics_navigation_completed_event)
    }

    override fun refreshSession() {
        analyticsAdapter.onResize(R.string.analytics_navigation_path, R.string.analytics_navigation_help_event)
    }

    override fun loadUserInfo(useCaseSubscriber: l_2<UserInfo>) {
        loadUserInfoUseCase.subscribe(useCaseSubscriber)
    }

    override fun logout() {
        analyticsAdapter.onResize(R.string.analytics_navigation_path, R.string.analytics_navigation_today_event)
    }

    override fun clearSession() {
        analyticsAdapter.onResize(R.string.analytics_navigation_path, R.string.analytics_navigation_logout_event)
    }
}
