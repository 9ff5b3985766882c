/*
 * Keeps the questions-downloaded flag in SharedPreferences under one key. The flag reads as false
 * until it is first written.
 */
package app.questions.sync

import android.content.SharedPreferences

class QuestionsDownloadPrefs (private val preferences: SharedPreferences) : QuestionsDownloadController {

    override fun setQuestionsDownloaded(downloaded: Boolean) {
        // apply() writes to disk asynchronously, but reads in this process see the new value at
        // once.
        preferences.edit().putBoolean(KEY_QUESTIONS_DOWNLOADED, downloaded).apply()
    }

    override fun areQuestionsDownloaded(): Boolean =
            preferences.getBoolean(KEY_QUESTIONS_DOWNLOADED, false)

    companion object {
        private const val KEY_QUESTIONS_DOWNLOADED = "questions_downloaded"
    }
}
