/*
 * Screen operations the questions presenter calls: the progress range and value, the list, empty
 * state and overlay, loading, the keyboard, the exit dialog, and closing with whether questions
 * were answered.
 */
package questions

/**
 * The start/finish questions screen as its presenter drives it.
 */
interface SFQuestionsView {
    fun setProgressMax(maxProgress: Int)
    fun updateProgress(progress: Int)
    fun finishWithResult(wereQuestionsAnswered: Boolean)
    fun notifyDataChanged()
    fun scrollToPosition(position: Int)
    fun showEmptyState()
    fun showList()
    fun hideList()
    fun showOverlay()
    fun showExitDialog()
    fun closeScreen()
    fun hideKeyboard()
    fun showLoading()
    fun hideLoading()
}
