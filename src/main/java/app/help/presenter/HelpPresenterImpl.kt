/*
 * Fills the help screen and handles its row actions. attachView keeps the view and adds four rows
 * in a fixed order; each action first records the pick through the gateway, then asks the view to
 * act.
 */
package app.help.presenter

import app.help.HelpView
import app.help.data.HelpGateway
import com.briratro.mobile.work.R

class HelpPresenterImpl(
    private val helpGateway: HelpGateway
) : HelpPresenter {

    private var view: HelpView? = null

    override fun attachView(view: HelpView) {
        this.view = view
        view.addTitleRow(R.string.help_activity_contact_title)
        view.addHelpCenterRow(R.string.help_center_url)
        view.addEmailRow(R.string.help_email_address)
        view.addPhoneRow(R.string.help_activity_phone_title, R.string.help_activity_phone_text, R.string.help_phone_number)
    }

    override fun openUrl(url: String) {
        helpGateway.onHelpCenterClicked()
        // Before attachView the view is null, so the pick is recorded but nothing opens.
        view?.openUrl(url)
    }

    override fun sendEmail(email: String) {
        helpGateway.onEmailClicked()
        view?.sendEmail(email)
    }

    override fun dial(phoneNumber: String) {
        helpGateway.onPhoneClicked()
        view?.dialPhone(phoneNumber)
    }
}
