/*
 * Declares the work lookups: job details and summary, search, paged ranges of work, and product
 * and TeldeRio lists. Each reports through a ResultCallback and returns an fe.m_2.
 * downloadWorkReport takes no callback and returns an fe.f_2 holding the raw response.
 */
package work.api;

import com.briratro.work.data.model.TeldeRio;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.details.DetailsBase;
import com.briratro.work.data.model.product.Product;

import app.callback2.ResultCallback;
import app.rx.Observable;
import app.rx.Subscription;

import java.util.List;

import okhttp3.ResponseBody;

public interface WorkService {
    fe.m_2 fetchJobDetails(
            Long id, WorkType workType,
            ResultCallback<DetailsBase> callback);

    fe.m_2 fetchJobSummary(
            Long id, WorkType workType,
            ResultCallback<DetailsBase> callback);

    fe.m_2 searchWork(
            String query, ResultCallback<retrofit2.Response<List<Work>>> callback);

    /**
     * Page number and size are boxed Integer values, and the range bounds are passed as strings.
     */
    fe.m_2 fetchWorkForRange(
            Integer pageNo, Integer pageSize,
            String startDate, String endDate,
            ResultCallback<retrofit2.Response<List<Work>>> callback);

    fe.m_2 fetchProducts(
            ResultCallback<retrofit2.Response<List<Product>>> callback);

    /**
     * Paged the same way, for one id.
     */
    fe.m_2 fetchTeldeRio(
            Integer pageNo, Integer pageSize,
            Long id,
            ResultCallback<retrofit2.Response<List<TeldeRio>>> callback);

    fe.m_2 searchProducts(
            String query,
            ResultCallback<retrofit2.Response<List<Product>>> callback);

    fe.f_2<retrofit2.Response<ResponseBody>> downloadWorkReport(Long id);
}
