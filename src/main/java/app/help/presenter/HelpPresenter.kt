package app.help.presenter

import app.help.HelpView

interface HelpPresenter {
    /**
     * Adds the help rows to the view.
     */
    fun attachView(view: HelpView)

    fun openUrl(url: String)

    fun sendEmail(email: String)

    fun dial(phoneNumber: String)
}
