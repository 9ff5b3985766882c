/*
 * Schedules question refreshes by queueing a RefreshSFQuestionsJob with the given type ids and
 * reset flag.
 */
package app.questions.sync

import app.jobs.RefreshSFQuestionsJob
import sync.Context2

class RefreshJobScheduler(private val jobManager: Context2) : RefreshStartFinishScheduler {
    /**
     * Queues a job with no type ids and reset left at true.
     */
    override fun execute() = enqueueJobs(emptyArray())

    override fun enqueueJobs(jobTypes: Array<Int>, reset: Boolean) {
        jobManager.addJob(RefreshSFQuestionsJob(jobTypes, reset))
    }
}
