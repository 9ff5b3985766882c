/*
 * Reports each help row pick as an analytics event: all three clicks go through onScroll with the
 * same help path resource and differ only in the event string resource.
 */
package app.help.data

import app.analytics.EventListener
import com.briratro.mobile.work.R

class HelpGatewayImpl(
    private val analyticsAdapter: EventListener
) : HelpGateway {

    override fun onHelpCenterClicked() {
        analyticsAdapter.onScroll(R.string.analytics_help_path, R.string.analytics_help_center_event)
    }

    override fun onEmailClicked() {
        analyticsAdapter.onScroll(R.string.analytics_help_path, R.string.analytics_help_email_event)
    }

    override fun onPhoneClicked() {
        analyticsAdapter.onScroll(R.string.analytics_help_path, R.string.analytics_help_phone_event)
    }
}
