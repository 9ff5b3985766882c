package app.session

/**
 * What the log-off service drives: the permissions log-off calls showProgress, the user's own
 * log-off calls hideProgress, and release drops the view when the service ends.
 */
interface SessionView {
    fun showProgress()

    fun hideProgress()

    fun release()
}
