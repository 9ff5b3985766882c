/*
 * Pages past jobs from WorkService and opens one of them. Paging state is nextOffset and hasMore,
 * advanced only by a successful page; loadPage cancels the held request before starting the next.
 * clear cancels and resets that state. openTeldeRio fetches one job's details, stores them under a
 * pk built from type and id, then starts its file download.
 */
package app.jobdetails2;

import com.briratro.work.data.model.TeldeRio;
import com.briratro.work.data.model.details.DetailsBase;

import app.callback2.ResultCallback;
import app.contracts.JobDetailsContract;
import app.contracts.TeldeRioContract;
import app.download2.DocumentsDownloaderController;
import app.error.ErrorCategory;
import app.util2.JobPkParser;
import work.api.WorkService;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * A client's past jobs from the server, a page at a time; opening one stores its details and
 * starts the download of its files, so the read-only details screen finds them locally.
 */
public class TeldeRioSource implements TeldeRioContract {

    private static final int PAGE_SIZE = 20;

    private final WorkService workService;
    private final JobDetailsContract jobDetailsContract;
    private final DocumentsDownloaderController downloaderController;
    /**
     * The list request in flight, or null; cancel calls its b() and drops it.
     */
    private fe.m_2 request;
    /**
     * How many items the loaded pages hold, used as the offset of the next request; e.g. two full
     * pages give 40.
     */
    private int nextOffset;
    private boolean hasMore;

    public TeldeRioSource(WorkService workService, JobDetailsContract jobDetailsContract,
                          DocumentsDownloaderController downloaderController) {
        this.workService = workService;
        this.jobDetailsContract = jobDetailsContract;
        this.downloaderController = downloaderController;
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.b();
            request = null;
        }
    }

    @Override
    public void clear() {
        cancel();
        nextOffset = 0;
        hasMore = false;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * The first page; its result replaces what was loaded before.
     */
    @Override
    public void loadTeldeRioForDriver(Long id, ResultCallback<List<TeldeRio>> callback) {
        // Resetting the offset makes the request start at the first item; hasMore is set again
        // when the page arrives.
        nextOffset = 0;
        loadPage(id, callback);
    }

    /**
     * The page after the last one loaded.
     */
    @Override
    public void loadTeldeRio(Long id, ResultCallback<List<TeldeRio>> callback) {
        loadPage(id, callback);
    }

    private void loadPage(Long id, ResultCallback<List<TeldeRio>> callback) {
        // Cancels the previous list request first, so request holds only the newest one.
        cancel();
        request = workService.fetchTeldeRio(nextOffset, PAGE_SIZE, id,
                new ResultCallback<Response<List<TeldeRio>>>() {
                    @Override
                    public void onSuccess(String message, Response<List<TeldeRio>> response) {
                        // A null body counts as an empty page: the offset stays and hasMore
                        // becomes false.
                        List<TeldeRio> page = response.body() == null
                                ? Collections.<TeldeRio>emptyList() : response.body();
                        // E.g. 20 items move the offset from 20 to 40 and keep hasMore true; 7
                        // items move it to 47 and end paging.
                        nextOffset += page.size();
                        // A full page means there may be more.
                        hasMore = page.size() == PAGE_SIZE;
                        callback.onSuccess(message, page);
                    }

                    @Override
                    public void onFailure(String message, ErrorCategory category) {
                        // A failure leaves offset and hasMore unchanged, so the same page can be
                        // asked for again.
                        callback.onFailure(message, category);
                    }
                });
    }

    @Override
    public void openTeldeRio(TeldeRio teldeRio, ResultCallback<Void> callback) {
        final String workPk = JobPkParser.createPk(teldeRio.getWorkType(), teldeRio.getWorkId());
        // This request is not kept in request, so cancel and clear do not stop it.
        workService.fetchJobDetails(teldeRio.getWorkId(), teldeRio.getWorkType(),
                new ResultCallback<DetailsBase>() {
                    @Override
                    public void onSuccess(String message, DetailsBase details) {
                        jobDetailsContract.saveJobDetails(workPk, details);
                        // Files are requested only after the details are saved, and success is
                        // reported after both.
                        downloaderController.downloadFiles(Collections.singletonList(workPk));
                        callback.onSuccess(message, null);
                    }

                    @Override
                    public void onFailure(String message, ErrorCategory category) {
                        callback.onFailure(message, category);
                    }
                });
    }
}
