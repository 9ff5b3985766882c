/*
 * Submits answers by queueing a SubmitAnswersJob, which carries the work key and question group,
 * on the injected job manager; the job does the actual work.
 */
package app.questions.sync

import app.jobs.SubmitAnswersJob
import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import sync.Context2

class AnswerSubmitterImpl(private val jobManager: Context2) : AnswerSubmitter {

    override fun submitAnswers(workPk: String, questionGroup: QuestionGroup) {
        jobManager.addJob(SubmitAnswersJob(workPk, questionGroup))
    }
}
