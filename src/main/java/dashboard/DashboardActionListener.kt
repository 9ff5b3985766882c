/*
 * Callbacks a dashboard list raises when its map overlay row, a job row or one of a job's buttons
 * is tapped.
 */
package dashboard

interface DashboardActionListener {

    fun onMapOverlayClicked()
    fun onJobNotesClicked(jobPk: String)
    fun onJobCallClicked(jobPk: String)
    fun onJobStartClicked(jobPk: String)
    fun onJobNavigateClicked(jobPk: String)
    fun onJobClicked(jobPk: String)
}
