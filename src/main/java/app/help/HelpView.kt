package app.help

/**
 * The help screen: rows are added in the order the presenter calls these methods.
 */
interface HelpView {
    fun addTitleRow(titleResId: Int)

    fun addHelpCenterRow(urlResId: Int)

    fun addEmailRow(emailResId: Int)

    fun addPhoneRow(titleId: Int, textId: Int, phoneNumberId: Int)

    fun dialPhone(phoneNumber: String)

    fun openUrl(url: String)

    fun sendEmail(email: String)
}
