/*
 * Posts one payment for the current user and returns the subscription so it can be cancelled.
 * Nothing is sent and null is returned when SessionStore.hasPendingCall rejects the listener.
 * Otherwise the call fails with a TIMEOUT NetworkException after 10000 ms (10 s) without a result.
 */
package app.data

import app.api.WorkApi
import app.callback2.GenericSubscriber
import app.callback2.ResultCallback
import app.error.ErrorCategory
import app.scheduler.Scheduler
import com.briratro.work.data.model.details.payments.Payment
import com.briratro.work.network.error.NetworkException
import retrofit2.Response
import rx.Observable
import rx.Subscription
import work.api.PaymentRepository
import work.api.SessionStore
import java.util.concurrent.TimeUnit

class PaymentRepo(
    private val scheduler: Scheduler,
    private val networkBase: SessionStore,
    private val apiInterface: WorkApi
) : PaymentRepository {

    override fun postPayment(payment: Payment, listener: ResultCallback<Response<Void>>): Subscription? {
        return if (!networkBase.hasPendingCall(listener)) null
        else requestPostPayment(payment, listener)
    }

    private fun requestPostPayment(payment: Payment, listener: ResultCallback<Response<Void>>): Subscription {
        // GenericSubscriber is created with false as its third argument, the same as every other
        // request in these repositories.
        return apiInterface.addPayment(networkBase.getUserId(), payment)
            .timeout(10000, TimeUnit.MILLISECONDS, Observable.error(NetworkException(ErrorCategory.TIMEOUT, "Timeout PostPayment")))
            .subscribe(GenericSubscriber("Post Payment", listener, false))
    }

    companion object {

    }
}
