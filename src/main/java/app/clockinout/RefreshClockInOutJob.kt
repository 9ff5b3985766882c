/*
 * Its execute only adds a new ClockInOutRefreshJob to the Context2 job manager, so no refresh work
 * happens inside execute itself.
 */
package app.clockinout

import app.events.AppEventBus
import app.jobs.ClockInOutRefreshJob
import app.work.repository.ClockInOutRepository
import sync.Context2

class RefreshClockInOutJob(
        private val jobManager: Context2,
        private val repository: ClockInOutRepository,
        private val eventBus: AppEventBus
) : Job {

    override fun execute() {
        jobManager.addJob(ClockInOutRefreshJob())
    }
}
