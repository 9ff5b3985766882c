/*
 * Operations a call dialog offers so its presenter can fill it in, report missing apps and close
 * it.
 */
package injection

interface CallView {
    fun showNotes(notes: String?)
    fun showContactName(name: String)
    fun showNoCallAppError()
    fun close()
    fun showNoSmsAppError()
    fun showPhoneNumber(phoneNumber: String?)
}
