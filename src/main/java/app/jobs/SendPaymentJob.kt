/*
 * Posts one locally queued payment update to the server and folds it into the stored job details
 * once the server accepts it. n loads the update by the constructor id, keeps it in paymentUpdate,
 * marks it IN_SYNCING, and posts a Payment built from its fields. On success, onPaymentSent adds
 * the amount to the job's received amount, saves the job details and deletes the update. On
 * failure, onPaymentError records the category through setError. m deletes the queued update
 * outright, and s stops retrying for three error categories.
 */
package app.jobs

import app.callback2.ResultCallback
import app.di4.JobServiceInjector
import app.error.ErrorCategory
import app.data.updates.PaymentUpdatesSource as PaymentUpdatesRepository
import app.util2.Logger2
import app.work.repository.JobDetailsRepository
import com.briratro.work.ThorApplication
import com.briratro.work.data.model.Work
import com.briratro.work.data.model.details.payments.Payment
import com.briratro.work.data.record.updates.PaymentUpdatesRecord
import com.briratro.work.data.record.updates.UpdateSyncStatus
import com.briratro.work.network.error.NetworkException
import d1.o_2
import d1.q_2
import javax.inject.Inject
import retrofit2.Response
import work.api.PaymentRepository as PaymentService

class SendPaymentJob(private val paymentUpdateId: Int)

    : BaseJob(o_2(2).h(TAG).k().j()) {

    @Transient @Inject lateinit var paymentService: PaymentService
    @Transient @Inject lateinit var paymentUpdatesRepository: PaymentUpdatesRepository
    @Transient @Inject lateinit var jobDetailsRepository: JobDetailsRepository
    /**
     * This is set by n and read by onPaymentSent, so the success path depends on n having run
     * first on the same instance. Being transient, it is left out of the job's serialized state.
     */
    @Transient private var paymentUpdate: PaymentUpdatesRecord? = null

    @Throws(NetworkException::class)
    override fun n() {
        val update = paymentUpdatesRepository.getPaymentUpdate(paymentUpdateId)
        paymentUpdate = update
        // An id with no stored update makes n return without posting anything or raising an error.
        if (update != null) {
            setSyncStatus(update, UpdateSyncStatus.IN_SYNCING)
            paymentService.postPayment(createPayment(paymentUpdate!!), createCallback())
            throwPendingError()
        }
    }

    override fun l() {}

    public override fun m(attemptsSoFar: Int, throwable: Throwable?) {
        // Deletes the queued update whatever attemptsSoFar and throwable are, so the unsent
        // payment is discarded.
        paymentUpdatesRepository.deleteUpdate(paymentUpdateId)
    }

    public override fun s(throwable: Throwable, attemptsSoFar: Int, maxAttempts: Int): q_2 {
        val errorCategory = ErrorCategory.fromThrowable(throwable)
        // NOT_FOUND, ERROR_WITH_MESSAGE and BAD_REQUEST return q_2.f; every other category,
        // including SERVER_ERROR, gets baseRetry.
        if (isNonRetryable(errorCategory)) {
            return q_2.f
        }

        return baseRetry
    }

    private fun isNonRetryable(category: ErrorCategory): Boolean {
        return category === ErrorCategory.NOT_FOUND
                || category === ErrorCategory.ERROR_WITH_MESSAGE
                || category === ErrorCategory.BAD_REQUEST
    }

    private fun createPayment(update: PaymentUpdatesRecord): Payment {
        // jobPk is parsed with Work.parseJobPk before sending; the other fields pass through
        // unchanged.
        return Payment(Work.parseJobPk(update.jobPk), update.paymentTypeId, update.amount,
                update.referenceNumber, update.notes, update.dateTime)
    }

    fun createCallback(): ResultCallback<Response<Void>> {
        return object : ResultCallback<Response<Void>> {
            override fun onFailure(debugMessage: String, errorCode: ErrorCategory) {
                onPaymentError(debugMessage, errorCode)
            }

            override fun onSuccess(msg: String, result: Response<Void>) {
                onPaymentSent()
            }
        }
    }

    private fun onPaymentError(message: String, errorCategory: ErrorCategory) {
        if (errorCategory === ErrorCategory.SERVER_ERROR) {
            Logger2.helper.log(JOB_NAME, "Server error: $message")
        }
        setError(errorCategory)
    }

    // Adds the sent amount to the job's received amount and removes the pending update.
    private fun onPaymentSent() {
        val jobDetails = jobDetailsRepository.findByJobPk(paymentUpdate?.jobPk)
        val billingDetails = jobDetails?.billingDetails
        // Example: a received amount of 40.00 and a 15.00 payment give 55.00. With no job details
        // or no billing details, nothing is added. A null amountReceived skips the addition, and
        // null is written back.
        if (billingDetails != null) {
            billingDetails.setAmountReceived(billingDetails.amountReceived?.add(paymentUpdate?.amount))
        }
        jobDetailsRepository.update(jobDetails)
        // The update is deleted only after the job details have been written, so it stays queued
        // until that step is reached.
        paymentUpdatesRepository.deleteUpdate(paymentUpdateId)
    }

    private fun setSyncStatus(update: PaymentUpdatesRecord?, status: UpdateSyncStatus) {
        update?.updateSyncStatus = status
        paymentUpdatesRepository.getUpdateId(update)
    }

    override fun inject(thoApplication: ThorApplication?) {
        JobServiceInjector.get(thoApplication?.getAppComponent()).injectSendPaymentJob(this)
    }

    companion object {
        private const val JOB_NAME = "SendPaymentJob"
        private const val TAG = "send_payment"
    }
}
