/*
 * Downloads a work item's answers and replaces the stored ones. uploadAnswers calls the download
 * repository. On success, storeAnswers clears that work's answers, saves each response converted
 * by toAnswerRecord, and then calls success. A download error goes straight to the error callback.
 */
package app.questions.sync

import app.error.ErrorCategory
import app.model.converters.ISO8601WithoutTimezoneConverter
import app.work.repository.AnswersRepository
import com.briratro.work.data.model.AnswerResponse
import com.briratro.work.data.record.sfquestion.answer.AnswerOptionRecord
import com.briratro.work.data.record.sfquestion.answer.AnswerRecord
import com.briratro.work.data.record.sfquestion.answer.AnswerType
import work.api.AnswerDownloadRepository

class AnswerSyncerImpl (
        private val answersRepository: AnswersRepository,
        private val downloadAnswersService: AnswerDownloadRepository) : AnswerSyncer {

    /**
     * Clearing first means any stored answer missing from the response is dropped rather than
     * kept.
     */
    private fun storeAnswers(workPk: String, answers: List<AnswerResponse>) {
        answersRepository.clearAnswers(workPk)
        answersRepository.saveAnswers(workPk, answers.map { toAnswerRecord(workPk, it) })
    }

    fun toAnswerRecord(workPk: String, response: AnswerResponse) = AnswerRecord().apply {
        this.workPk = workPk
        answerType = AnswerType.PRELOADED
        // Throws if the response lacks a question id or a question group.
        questionId = response.questionId!!
        questionGroup = response.questionGroup!!
        // When dateOption is set, it is parsed into dateTime and textOption is ignored.
        if (response.dateOption != null) dateTime = ISO8601WithoutTimezoneConverter().getFromString(response.dateOption)
        else text = response.textOption
        // Null selectedOptions yields an empty list.
        options = response.selectedOptions?.map {
            AnswerOptionRecord().apply {
                optionId = it!!.toLong()
            }
        }.orEmpty()
    }

    override fun uploadAnswers(workPk: String, success: () -> Unit, error: (String, ErrorCategory) -> Unit) {
        downloadAnswersService.downloadAnswers(workPk,
                {
                    storeAnswers(workPk, it)
                    success()
                },
                { e: String, errorCategory: ErrorCategory ->
                    error(e, errorCategory)
                })
    }
}
