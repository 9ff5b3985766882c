/*
 * Sends edited completion notes for one work item and returns the live subscription so the caller
 * can cancel it. The request is sent only when SessionStore.hasPendingCall accepts the listener;
 * otherwise null is returned and the listener is not called.
 */
package app.data

import app.api.WorkApi
import app.callback2.GenericSubscriber
import app.callback2.ResultCallback
import app.error.ErrorCategory
import app.scheduler.Scheduler
import com.briratro.work.data.model.WorkType
import com.briratro.work.data.model.edit.CompletionNotesEdit
import com.briratro.work.network.error.NetworkException
import retrofit2.Response
import rx.Observable
import rx.Subscription
import work.api.CompletionRepository
import work.api.SessionStore
import java.util.concurrent.TimeUnit

class CompletionRepo(
    private val scheduler: Scheduler,
    private val networkBase: SessionStore,
    private val apiInterface: WorkApi
) : CompletionRepository {

    override fun submitCompletion(
        workId: Long,
        workType: WorkType,
        completionNotes: CompletionNotesEdit,
        listener: ResultCallback<Response<Void>>
    ): Subscription? {
        return if (!networkBase.hasPendingCall(listener)) null
        else dispatchCompletion(workId, workType, completionNotes, listener)
    }

    private fun dispatchCompletion(
        workId: Long,
        workType: WorkType,
        completionNotes: CompletionNotesEdit,
        listener: ResultCallback<Response<Void>>
    ): Subscription {
        // If no response arrives within 10000 ms (10 s), the stream switches to an error carrying
        // a TIMEOUT NetworkException, which the subscriber then receives as an ordinary error.
        return apiInterface.updateCompletionNotes(
            networkBase.getUserId(),
            WorkType.pluralNameOf(workType),
            workId, completionNotes
        )
            .timeout(10000, TimeUnit.MILLISECONDS, Observable.error(NetworkException(ErrorCategory.TIMEOUT, "Timeout PostPayment")))
            .subscribe(GenericSubscriber("Post Payment", listener, false))
    }

    companion object {

    }
}
