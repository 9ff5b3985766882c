/*
 * Supplies the clock-in/out graph: a repository over the DBFlow AppDatabase, record and request
 * factories, clock-in and clock-out schedulers and a refresh job on the Context2 job manager, the
 * ClockInOutController combining them, and a ClockOutPresenter over that controller. Each provider
 * constructs a new object per call, so any sharing is up to the caller of these methods.
 */
package app.di5

import app.analytics.EventListener
import app.clockinout.ClockInJobScheduler
import app.clockinout.ClockInOutActions
import app.clockinout.ClockInOutController
import app.clockinout.ClockInScheduler
import app.clockinout.ClockOutJobScheduler
import app.clockinout.ClockOutScheduler
import app.clockinout.Job
import app.clockinout.RefreshClockInOutJob
import app.data.repository.ClockInOutRepositoryImpl
import app.db.AppDatabase
import app.event.EventBus
import app.work.repository.ClockInOutRepository
import clockout.ClockOutController
import clockout.ClockOutPresenter
import com.briratro.work.data.record.clockinout.ClockInOutFactory
import com.briratro.work.data.record.clockinout.ClockInOutRequestFactory
import com.raizlabs.android.dbflow.config.FlowManager
import sync.Context2

class ClockInOutModule {

    /**
     * Needs DBFlow initialized with AppDatabase registered before it runs, since
     * FlowManager.getDatabase looks the definition up.
     */
    fun provideClockInOutRepository(): ClockInOutRepository {
        return ClockInOutRepositoryImpl(FlowManager.getDatabase(AppDatabase::class.java))
    }

    fun provideClockInOutFactory(): ClockInOutFactory {
        return ClockInOutFactory()
    }

    /**
     * Clock-in and clock-out scheduling are bound to separate scheduler types, each built only
     * from the job manager.
     */
    fun provideClockInUseCase(jobManager: Context2): ClockInScheduler {
        return ClockInJobScheduler(jobManager)
    }

    fun provideClockOutUseCase(jobManager: Context2): ClockOutScheduler {
        return ClockOutJobScheduler(jobManager)
    }

    /**
     * The refresh job needs the repository and event bus as well as the job manager, and is
     * exposed only as Job.
     */
    fun provideClockInOutUpdater(
        jobManager: Context2,
        repository: ClockInOutRepository,
        eventBus: EventBus
    ): Job {
        return RefreshClockInOutJob(jobManager, repository, eventBus)
    }

    /**
     * ClockOutPresenter depends on the ClockInOutActions gateway, so the gateway provider must be
     * resolvable first.
     */
    fun provideClockInOutSyncer(clockInOutGateway: ClockInOutActions): ClockOutController {
        return ClockOutPresenter(clockInOutGateway)
    }

    fun provideClockInOutGateway(
        repository: ClockInOutRepository,
        clockInOutFactory: ClockInOutFactory,
        clockInUseCase: ClockInScheduler,
        clockOutUseCase: ClockOutScheduler,
        analyticsAdapter: EventListener
    ): ClockInOutActions {
        return ClockInOutController(
            repository,
            clockInOutFactory,
            clockInUseCase,
            clockOutUseCase,
            analyticsAdapter
        )
    }

    fun provideClockInOutRequestFactory(): ClockInOutRequestFactory {
        return ClockInOutRequestFactory()
    }
}
