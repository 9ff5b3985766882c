/*
 * Declares the part and product requests. Each takes a callback for the server response and
 * returns the Subscription of the request it starts.
 */
package work.api

import app.callback2.ResultCallback
import com.briratro.work.data.model.details.Part
import com.briratro.work.data.model.product.AddProduct
import retrofit2.Response
import rx.Subscription

/**
 * Part and product edits. A null Subscription means no request was made.
 */
interface JobPartsRepository {
    /**
     * Posting parts, putting a part and posting products all report a list of ints in the
     * response, while deletePart reports a string.
     */
    fun postParts(jobId: Long, parts: List<Part>,
                  listener: ResultCallback<Response<List<Int>>>): Subscription?

    fun postProducts(products: List<AddProduct>,
                     listener: ResultCallback<Response<List<Int>>>): Subscription?

    fun putPart(jobId: Long, partId: Int, part: Part,
                listener: ResultCallback<Response<List<Int>>>): Subscription?

    fun deletePart(jobId: Long, partId: Int,
                   listener: ResultCallback<Response<String>>): Subscription?
}
