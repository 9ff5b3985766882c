/*
 * Pages completed work from the server, PAGE_SIZE items per request, and fetches one item's full
 * details on demand. load resets the paging state and starts at offset zero, loadNextPage
 * continues from the count received so far, and every page goes to the one registered callback.
 * Details results are observed on scheduler.get() and go to the callback passed with each request.
 * cancel stops both requests in flight, and release also drops the page callback.
 */
package app.export;

import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.details.WorkGroup;
import com.briratro.work.data.record.WorkRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.jobsync.FetchSingleJobUseCase;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.repository.WorkRepository;
import app.scheduling.Scheduler;
import app.work.repository.Logger2;
import retrofit2.Response;
import rx.Subscriber;
import rx.Subscription;
import work.api.WorkService;

/**
 * Pages completed work from the server. A work item's details are fetched after the item is kept
 * in the local work store, where the job fetch looks it up.
 */
public class CompletedWorkRepository implements WorkRepository {

    private static final int PAGE_SIZE = 20;

    private final WorkService workService;
    private final FetchSingleJobUseCaseFactory fetchSingleJobUseCaseFactory;
    private final Scheduler scheduler;
    private final Logger2 workStore;
    /**
     * Items from the pages received since the last load; load clears it so that lookups never see
     * items from an earlier search.
     */
    private final Map<String, Work> loadedWorks = new HashMap<>();
    private ResultCallback<WorkGroup> callback;
    private Subscription pageSubscription;
    private Subscription detailsSubscription;
    /**
     * Number of items received since the last load, which is the offset of the next page.
     */
    private int loadedCount;

    public CompletedWorkRepository(WorkService workService,
                                   FetchSingleJobUseCaseFactory fetchSingleJobUseCaseFactory,
                                   Scheduler scheduler,
                                   Logger2 workStore) {
        this.workService = workService;
        this.fetchSingleJobUseCaseFactory = fetchSingleJobUseCaseFactory;
        this.scheduler = scheduler;
        this.workStore = workStore;
    }

    @Override
    public void setCallback(ResultCallback<WorkGroup> callback) {
        this.callback = callback;
    }

    @Override
    public void load(String dateFilter, String searchText) {
        // Cancelling first keeps a late page or details result of the previous query from reaching
        // a callback after the reset.
        cancel();
        loadedCount = 0;
        loadedWorks.clear();
        fetchPage(dateFilter, searchText);
    }

    @Override
    public void loadNextPage(String dateFilter, String searchText) {
        fetchPage(dateFilter, searchText);
    }

    private void fetchPage(String dateFilter, String searchText) {
        // Captured before the request so the success handler computes the new count from the
        // offset this request used. Example: load returns 20 items, so loadedCount becomes 20 and
        // the page counts as full; loadNextPage then asks from 20, gets 7, and loadedCount becomes
        // 27 with the full flag false.
        final int offset = loadedCount;
        pageSubscription = workService.fetchWorkForRange(offset, PAGE_SIZE, dateFilter, searchText,
                new ResultCallback<Response<List<Work>>>() {
                    @Override
                    public void onSuccess(String message, Response<List<Work>> response) {
                        // A null body counts as an empty page: loadedCount stays where it was and
                        // the page is not full.
                        List<Work> works = response.body() == null
                                ? Collections.<Work>emptyList() : new ArrayList<>(response.body());
                        for (Work work : works) {
                            loadedWorks.put(work.getFormattedWorkType(), work);
                        }
                        loadedCount = offset + works.size();
                        // A full page means the server may hold more.
                        WorkGroup page = new WorkGroup(works.size() >= PAGE_SIZE, offset == 0, works);
                        // With no callback set, the page is dropped, though the count and the item
                        // map are still updated.
                        if (callback != null) {
                            callback.onSuccess(message, page);
                        }
                    }

                    @Override
                    public void onFailure(String message, ErrorCategory category) {
                        if (callback != null) {
                            callback.onFailure(message, category);
                        }
                    }
                });
    }

    @Override
    public void loadWorkDetails(String workPk, final ResultCallback<Void> detailsCallback) {
        Work work = loadedWorks.get(workPk);
        // The local record is written only for an item from a loaded page that the store does not
        // hold yet; an unknown key goes straight to the fetch.
        if (work != null && workStore.findByPk(workPk) == null) {
            workStore.saveRecords(Collections.singletonList(WorkRecord.createFrom(work)));
        }
        // Only the latest details request reports back, because an earlier one is unsubscribed
        // before the new fetch starts.
        if (detailsSubscription != null) {
            detailsSubscription.unsubscribe();
        }
        detailsSubscription = fetchSingleJobUseCaseFactory.createForKey(workPk)
                .fetchByKeyDefault(workPk)
                .observeOn(scheduler.get())
                .subscribe(new Subscriber<FetchSingleJobUseCase.FetchResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsCallback.onFailure(e.getMessage(), ErrorCategory.fromThrowable(e));
                    }

                    @Override
                    public void onNext(FetchSingleJobUseCase.FetchResult result) {
                        // Any result other than SUCCESS is reported as NOT_FOUND, with the
                        // result's enum name as the message.
                        if (result == FetchSingleJobUseCase.FetchResult.SUCCESS) {
                            detailsCallback.onSuccess("Success", null);
                        } else {
                            detailsCallback.onFailure(result.name(), ErrorCategory.NOT_FOUND);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        if (pageSubscription != null) {
            pageSubscription.unsubscribe();
            pageSubscription = null;
        }
        if (detailsSubscription != null) {
            detailsSubscription.unsubscribe();
            detailsSubscription = null;
        }
    }

    @Override
    public void release() {
        cancel();
        callback = null;
    }
}
