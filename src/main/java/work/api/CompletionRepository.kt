package work.api

import app.callback2.ResultCallback
import com.briratro.work.data.model.WorkType
import com.briratro.work.data.model.edit.CompletionNotesEdit
import retrofit2.Response
import rx.Subscription

/**
 * Sends a job's completion notes. A null Subscription means no request was made.
 */
interface CompletionRepository {
    fun submitCompletion(
        workId: Long,
        workType: WorkType,
        completionNotes: CompletionNotesEdit,
        listener: ResultCallback<Response<Void>>
    ): Subscription?
}
