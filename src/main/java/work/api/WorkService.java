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

/**
 * Work lookups. Callers keep the returned Subscription to stop delivery, except
 * downloadWorkReport, which hands back an Observable.
 */
public interface WorkService {
    Subscription fetchJobDetails(
            Long id, WorkType workType,
            ResultCallback<DetailsBase> callback);

    Subscription fetchJobSummary(
            Long id, WorkType workType,
            ResultCallback<DetailsBase> callback);

    Subscription searchWork(
            String query, ResultCallback<retrofit2.j_2<List<Work>>> callback);

    /**
     * Paged by pageNo and pageSize; startDate and endDate are passed as plain strings.
     */
    Subscription fetchWorkForRange(
            Integer pageNo, Integer pageSize,
            String startDate, String endDate,
            ResultCallback<retrofit2.j_2<List<Work>>> callback);

    Subscription fetchProducts(
            ResultCallback<retrofit2.j_2<List<Product>>> callback);

    Subscription fetchTeldeRio(
            Integer pageNo, Integer pageSize,
            Long id,
            ResultCallback<retrofit2.j_2<List<TeldeRio>>> callback);

    Subscription searchProducts(
            String query,
            ResultCallback<retrofit2.j_2<List<Product>>> callback);

    /**
     * The report is left as a raw ResponseBody for the caller to stream or save.
     */
    Observable<retrofit2.j_2<ResponseBody>> downloadWorkReport(Long id);
}
