/*
 * Reads and writes a single flag that marks whether questions have been downloaded.
 */
package app.questions.sync

interface QuestionsDownloadController {
    fun setQuestionsDownloaded(downloaded: Boolean)

    fun areQuestionsDownloaded(): Boolean
}
