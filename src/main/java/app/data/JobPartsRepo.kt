/*
 * Adds, updates and deletes parts on a job and adds products, all for the current user. Each
 * public method first checks SessionStore.hasPendingCall with its listener. When that check fails,
 * it returns null without touching the listener; otherwise it returns the Subscription of the
 * matching private request so callers can cancel it. Every request shares the same timeout and
 * reports through a labelled GenericSubscriber.
 */
package app.data

import app.api.WorkApi
import app.callback2.GenericSubscriber
import app.callback2.ResultCallback
import app.error.ErrorCategory
import app.scheduler.Scheduler
import com.briratro.work.data.model.details.Part
import com.briratro.work.data.model.product.AddProduct
import com.briratro.work.network.error.NetworkException
import retrofit2.Response
import rx.Observable
import rx.Subscription
import work.api.JobPartsRepository
import work.api.SessionStore
import java.util.concurrent.TimeUnit

class JobPartsRepo(private val apiService: WorkApi, private val scheduler: Scheduler, private val networkBase: SessionStore) : JobPartsRepository {

    /**
     * Timeout in seconds, applied to every request here. After 30 s without a result, the stream
     * fails with a TIMEOUT NetworkException instead.
     */
    private val timeout = 30L

    override fun postParts(jobId: Long, parts: List<Part>,
                           listener: ResultCallback<Response<List<Int>>>): Subscription? {
        if (!networkBase.hasPendingCall(listener)) {
            return null
        }
        return requestPostParts(jobId, parts, listener)
    }

    /**
     * Products are posted without a job id, unlike parts.
     */
    override fun postProducts(products: List<AddProduct>,
                              listener: ResultCallback<Response<List<Int>>>): Subscription? {
        if (!networkBase.hasPendingCall(listener)) {
            return null
        }
        return requestPostProducts(products, listener)
    }

    override fun putPart(jobId: Long, partId: Int, part: Part,
                         listener: ResultCallback<Response<List<Int>>>): Subscription? {
        if (!networkBase.hasPendingCall(listener)) {
            return null
        }
        return requestPutPart(jobId, partId, part, listener)
    }

    /**
     * Delete is typed on a String body rather than a list of ints, so it takes its own listener
     * type.
     */
    override fun deletePart(jobId: Long, partId: Int,
                            listener: ResultCallback<Response<String>>): Subscription? {
        if (!networkBase.hasPendingCall(listener)) {
            return null
        }
        return requestDeletePart(jobId, partId, listener)
    }

    /**
     * The user id is read at call time, so each request uses whichever user the session holds when
     * it is made.
     */
    private fun requestDeletePart(jobId: Long, partId: Int, listener: ResultCallback<Response<String>>): Subscription {
        return apiService.deleteJobPart(networkBase.getUserId(), jobId, partId)
            .timeout(timeout, TimeUnit.SECONDS, Observable.error(NetworkException(ErrorCategory.TIMEOUT, "Timeout DeletePart")))
            .subscribe(GenericSubscriber("Delete Part",
                listener, false))
    }

    private fun requestPutPart(jobId: Long, partId: Int, part: Part,
                               listener: ResultCallback<Response<List<Int>>>): Subscription {
        return apiService.updateJobPart(networkBase.getUserId(), jobId, partId, part)
            .timeout(timeout, TimeUnit.SECONDS, Observable.error(NetworkException(ErrorCategory.TIMEOUT, "Timeout PutPart")))
            .subscribe(GenericSubscriber("Put Part",
                listener, false))
    }

    private fun requestPostProducts(products: List<AddProduct>, listener: ResultCallback<Response<List<Int>>>): Subscription {
        return apiService.addProducts(networkBase.getUserId(), products)
            .timeout(timeout, TimeUnit.SECONDS, Observable.error(NetworkException(ErrorCategory.TIMEOUT, "Timeout PostParts")))
            .subscribe(GenericSubscriber("Post Parts", listener, false))
    }

    /**
     * The timeout operator subscribes to the Observable.error fallback only after the 30 s have
     * passed, so a fast response never sees it.
     */
    private fun requestPostParts(jobId: Long, parts: List<Part>, listener: ResultCallback<Response<List<Int>>>): Subscription {
        return apiService.addJobParts(networkBase.getUserId(), jobId, parts)
            .timeout(timeout, TimeUnit.SECONDS, Observable.error(NetworkException(ErrorCategory.TIMEOUT, "Timeout PostParts")))
            .subscribe(GenericSubscriber("Post Parts", listener, false))
    }
}
