/*
 * Queues refresh jobs for the given work type ids; reset defaults to true.
 */
package app.questions.sync

interface RefreshStartFinishScheduler {
    fun enqueueJobs(jobTypes: Array<Int>, reset: Boolean=true)

    fun execute()
}
