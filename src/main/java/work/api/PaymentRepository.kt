package work.api

import app.callback2.ResultCallback
import com.briratro.work.data.model.details.payments.Payment
import retrofit2.Response
import rx.Subscription

/**
 * Posts payments. A null Subscription means no request was made.
 */
interface PaymentRepository {
    fun postPayment(payment: Payment, listener: ResultCallback<Response<Void>>): Subscription?
}
