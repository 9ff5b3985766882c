/*
 * Supplies work-list actions: cancel, accept and reject presenters over Logger2 and analytics,
 * with accept and reject also taking a status listener. Both listeners come from
 * JobStatusPresenter, built on the job manager, event bus and status-update DAO.
 */
package app.di5

import app.analytics.EventListener
import app.data.updates.JobDetailsStatusUpdatesDao
import app.event.EventBus
import app.location.LocationEventListener
import app.location.LocationUpdateCallback
import app.location.LocationUpdateListener
import app.work.action.AcceptPresenter
import app.work.action.CancelPresenter
import app.work.action.RejectPresenter
import app.work.repository.Logger2
import jobmap.JobAcceptedListener
import jobmap.JobRejectedListener
import jobmap.JobStatusPresenter
import sync.Context2

class WorkListModule {

    /**
     * Returns CancelPresenter typed as LocationEventListener; unlike accept and reject it needs no
     * status listener.
     */
    fun provideWorkListUseCase(
        workListRepository: Logger2,
        analyticsAdapter: EventListener
    ): LocationEventListener {
        return CancelPresenter(workListRepository, analyticsAdapter)
    }

    fun provideAcceptUseCase(
        workListRepository: Logger2,
        acceptStatusService: JobAcceptedListener,
        analyticsAdapter: EventListener
    ): LocationUpdateListener {
        // Accept receives the JobAcceptedListener from provideAcceptStatusService.
        return AcceptPresenter(workListRepository, acceptStatusService, analyticsAdapter)
    }

    fun provideRejectUseCase(
        workListRepository: Logger2,
        rejectStatusService: JobRejectedListener,
        analyticsAdapter: EventListener
    ): LocationUpdateCallback {
        return RejectPresenter(workListRepository, rejectStatusService, analyticsAdapter)
    }

    /**
     * The reject and accept providers construct separate JobStatusPresenter instances on each
     * call, even though one class serves both listener types.
     */
    fun provideRejectStatusService(
        jobManager: Context2,
        eventBus: EventBus,
        jobDetailsRepository: JobDetailsStatusUpdatesDao
    ): JobRejectedListener {
        return JobStatusPresenter(jobManager, eventBus, jobDetailsRepository)
    }

    fun provideAcceptStatusService(
        jobManager: Context2,
        eventBus: EventBus,
        jobDetailsRepository: JobDetailsStatusUpdatesDao
    ): JobAcceptedListener {
        return JobStatusPresenter(jobManager, eventBus, jobDetailsRepository)
    }
}
