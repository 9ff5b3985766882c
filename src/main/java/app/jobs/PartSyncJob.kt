/*
 * Pushes locally queued part updates to the server one record at a time. run() uses a shared flag
 * to stop a second run from starting while one is active. It then builds a map of pending update
 * row ids and drains it through syncPendingParts, reloading after each pass so that rows queued in
 * the meantime are also handled. For each row, syncPart loads the record into the shared update
 * field, removes it from the local queue, and sends a delete, product create, part create or part
 * update request. The callbacks built here read that same field when they save the returned ids.
 */
package app.jobs

import work.api.JobPartsRepository
import app.callback2.ResultCallback
import com.briratro.work.ThorApplication
import com.briratro.work.data.model.Work
import com.briratro.work.data.model.product.AddProduct
import com.briratro.work.data.record.updates.PartUpdatesRecord
import com.briratro.work.network.error.NetworkException
import app.di4.JobServiceInjector
import app.error.ErrorCategory
import retrofit2.Response
import app.sync.SyncStatus
import app.data.updates.PartAndProductRemoteIdsSource
import app.data.updates.PartUpdatesDao
import app.util2.Logger2
import java.util.Collections

class PartSyncJob() : BaseJob(d1.o_2(2).h(JOB_TAG).m(JOB_TAG).k().j()) {

    /**
     * Transient fields are left out of Java serialization of the job and are filled by inject();
     * reading any of them before that throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var partsService: JobPartsRepository
    @Transient
    lateinit var partUpdatesRepository: PartUpdatesDao
    @Transient
    lateinit var partsIdsRepository: PartAndProductRemoteIdsSource
    /**
     * Record being synced. syncPart sets it, and every request builder and callback reads it, so
     * they all act on the most recently loaded record.
     */
    @Transient
    lateinit var update: PartUpdatesRecord
    /**
     * Count of records started in this run. run() resets it, and it is used only in the progress
     * log.
     */
    private var syncedCount = 0


    companion object {
        private const val TAG = "AddPartJob"
        private const val JOB_TAG = "update_part"
        /**
         * Shared by all instances. run() reads and sets it inside a lock on the companion object
         * and clears it in finally, so a run that starts while another is active returns early.
         */
        @Volatile
        private var running = false

        val isRunning get() = running
        val isBusy get() = isRunning
    }

    /**
     * Adapts a success lambda to ResultCallback. Successes go to the lambda and failures always go
     * to the owning job's handleError.
     */
    class PartSyncCallback<T>(
        private val callback: (String, Response<T>) -> Unit,
        private val job: PartSyncJob
    ) : ResultCallback<Response<T>> {
        override fun onFailure(debugMessage: String, errorCode: ErrorCategory) {
            job.handleError(debugMessage, errorCode)
        }

        override fun onSuccess(msg: String, result: Response<T>) {
            callback(msg, result)
        }
    }

    private fun addPartToJob() {
        // The job pk is parsed from the stored string and sent with a one-element list holding
        // this record's part; createPartIdCallback saves the returned id.
        partsService.postParts(Work.parseJobPk(update.jobPk).toLong(),
                ArrayList(Collections.singletonList(update.part)), createPartIdCallback())
    }

    private fun buildAddProduct(): AddProduct {
        return AddProduct(
            update.name, update.description, update.partNumber, update.type.ordinal,
            update.showProductOnCatalogue, update.priceWithDiscountExTax, true, update.taxRateId,
            update.priceWithDiscountAndTax, update.supplierCost, update.marginPercentage
        )

    }

    /**
     * On a successful delete, passes the record's remotePartId to saveRemotePartId, the same save
     * path used by the create and update callbacks.
     */
    fun createDeleteCallback(): ResultCallback<Response<String>> {
        return createCallback<String> { _, _ -> saveRemotePartId(update.remotePartId) }
    }

    private fun deleteRemotePart() {
        partsService.deletePart(Work.parseJobPk(update.jobPk).toLong(),
                update.remotePartId, createDeleteCallback()
        )
    }

    /**
     * Only SERVER_ERROR is logged, but every category is stored through setError; run() calls
     * throwPendingError after syncing ends.
     */
    private fun handleError(error: String, errorCategory: ErrorCategory) {
        if (errorCategory == ErrorCategory.SERVER_ERROR) {
            Logger2.debug(TAG, "Server error: $error")
        }
        setError(errorCategory)
    }

    /**
     * These three categories make getRetryConstraint return d1.q_2.f instead of baseRetry.
     */
    private fun isPermanentError(category: ErrorCategory): Boolean {
        return (category == ErrorCategory.NOT_FOUND || category == ErrorCategory.ERROR_WITH_MESSAGE
                || category == ErrorCategory.BAD_REQUEST)
    }

    private fun createProductRemote() {
        val product = buildAddProduct()
        partsService.postProducts(ArrayList(Collections.singletonList(product)), createProductIdCallback())
    }

    /**
     * Repeatedly takes the first unsynced key in map iteration order and marks it synced once
     * syncPart returns, whatever the request's outcome. The log shows syncedCount against the map
     * size: the second of three loaded rows prints 2 / 3. The count is not reset between passes,
     * so a later pass over a grown map can print 4 / 5.
     */
    private fun syncPendingParts(pending: MutableMap<Int, SyncStatus>) {
        while (hasPendingParts(pending)) {
            val localId = nextPendingPartId(pending)
            Logger2.debug(
                TAG,
                "Syncing $localId  -  ${++syncedCount}  / ${pending.size}"
            )
            syncPart(localId)
            pending[localId]?.synced = true
            Logger2.debug(TAG, "$localId finished")
        }
    }

    private fun updatePart() {
        partsService.putPart(
            Work.parseJobPk(update.jobPk).toLong(),
            update.remotePartId, update.part, createRemotePartIdCallback(update.remotePartId)
        )
    }

    /**
     * Returns -1 when every entry is synced. syncPendingParts checks hasPendingParts first, so it
     * never receives that value.
     */
    fun nextPendingPartId(pendingParts: Map<Int, SyncStatus>): Int {
        for (key in pendingParts.keys) {
            if (!pendingParts[key]!!.synced) {

                return key
            }
        }
        return -1
    }

    /**
     * The remote part id is looked up before the branch, and the row is removed from the local
     * queue before any request is sent.
     */
    fun syncPart(partUpdateRowId: Int) {
        update = partUpdatesRepository.getUpdate(partUpdateRowId)
        update.remotePartId = partsIdsRepository.getPartRemoteId(update.localPartId.toInt())
        partUpdatesRepository.delete(update)
        if (update.isDeleted) {
            deleteRemotePart()
        } else {
            update.remoteProductId = partsIdsRepository.getProductRemoteId(update.localProductId.toInt())
            // Example: if the product has no remote id, the product is created first and its
            // callback then posts the part. With a product id but no part id, only the part is
            // posted. With both ids, the existing part is updated.
            when {
                isMissingRemoteProduct() -> {
                    createProductRemote()
                }
                isMissingRemotePart() -> {
                    addPartToJob()
                }
                else -> {
                    updatePart()
                }
            }

        }
    }

    /**
     * Adds each stored update row that is not already in the map as unsynced. Existing entries,
     * synced or not, are left untouched, so a reload never queues a finished row again.
     */
    fun loadPendingParts(pending: MutableMap<Int, SyncStatus>) {
        val allParts = partUpdatesRepository.updates
        val newParts: MutableList<PartUpdatesRecord> = allParts.filter {
            !pending.containsKey(it.rowId)
        }.toMutableList()
        for (newPart in newParts) {
            pending[newPart.rowId] = SyncStatus(false)
        }
    }

    /**
     * Depends on SyncStatus equality: returns true only if some value equals a fresh
     * SyncStatus(false).
     */
    fun hasPendingParts(pendingParts: Map<Int, SyncStatus>): Boolean {
        return pendingParts.containsValue(SyncStatus(false))
    }

    private fun isMissingRemoteProduct(): Boolean {
        return update.remoteProductId == null
    }

    private fun isMissingRemotePart(): Boolean {
        return update.remotePartId == null
    }

    /**
     * Passes the record and the id to setQuantity; a null id is passed through unchanged.
     */
    private fun saveRemotePartId(remotePartId: Int?) {
        partUpdatesRepository.setQuantity(update, remotePartId)
    }

    private fun <T> createCallback(callback: (String, Response<T>) -> Unit): ResultCallback<Response<T>> {
        return PartSyncCallback(callback, this)
    }

    /**
     * Takes the first element of the response body, or null when the body is null.
     */
    fun createPartIdCallback(): ResultCallback<Response<List<Int>>> {
        return createCallback { _, result: Response<List<Int>> ->
            val id = result.body()?.get(0)
            saveRemotePartId(id)
        }
    }

    /**
     * Hands the first returned product id, together with the local product id, to
     * getProductRemoteIds, and only then posts the part. The part is therefore created only after
     * a successful product create.
     */
    fun createProductIdCallback(): ResultCallback<Response<List<Int>>> {
        return createCallback { _, result: Response<List<Int>> ->
            val remoteProductId = result.body()?.get(0)
            partsIdsRepository.getProductRemoteIds(update.localProductId, remoteProductId)
            partsService.postParts(Work.parseJobPk(update.jobPk).toLong(),
                Collections.singletonList(update.part), createPartIdCallback()
            )
        }
    }

    fun createRemotePartIdCallback(remotePartId: Int): ResultCallback<Response<List<Int>>> {
        return createCallback<List<Int>> { _, _ ->
            saveRemotePartId(remotePartId)
        }
    }

    override fun onCancelled() {
    }

    override fun onRunFailed(throwable: Int, error: Throwable?) {
    }

    /**
     * The busy check and the flag set share one lock, so two runs cannot both pass it. The flag is
     * cleared in finally even if a sync throws, and any stored error is raised only after that.
     */
    @Throws(NetworkException::class)
    override fun run() {
        synchronized(PartSyncJob) {
            if (isBusy) {
                Logger2.debug(TAG, "Already running. Ignoring")
                return
            }
            running = true
        }
        try {
            syncedCount = 0
            val pending: MutableMap<Int, SyncStatus> = HashMap()
            loadPendingParts(pending)
            // Reloading after each pass picks up rows queued during syncing; the loop ends when a
            // reload adds no unsynced row.
            while (hasPendingParts(pending)) {
                syncPendingParts(pending)
                loadPendingParts(pending)
            }
        } finally {
            running = false
        }
        throwPendingError()
    }

    /**
     * Maps the failure to an ErrorCategory. Returns d1.q_2.f for the permanent categories and the
     * base job's baseRetry for all others.
     */
    override fun getRetryConstraint(throwable: Throwable, runCount: Int, maxRunCount: Int): d1.q_2 {
        val category = ErrorCategory.fromThrowable(throwable)
        return if (isPermanentError(category)) {
            d1.q_2.f
        } else {
            baseRetry
        }
    }

    /**
     * Fills the transient fields. It must run before run(), because all of them are lateinit.
     */
    override fun inject(thor: ThorApplication?) {
        JobServiceInjector.Holder.get(thor?.appComponent).inject(this)
    }


}
