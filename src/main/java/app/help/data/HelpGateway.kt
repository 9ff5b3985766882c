package app.help.data

/**
 * Records which help row the user picked.
 */
interface HelpGateway {
    fun onHelpCenterClicked()

    fun onEmailClicked()

    fun onPhoneClicked()
}
