/*
 * Drives the completed-work list. The constructor registers one callback on the WorkRepository,
 * and every load or loadNextPage result returns through it to hide the spinner and show works.
 * attachView must come first, since it immediately clears filters and starts a load through the
 * view. Search text and a picked date are kept as mutually exclusive filters. Opening a work loads
 * its details first, guarded against repeat taps.
 */
package app.presenters;

import app.repository.WorkRepository;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.details.WorkGroup;

import app.analytics.EventListener;
import app.callback2.ResultCallback;
import app.completedwork.CompletedWorkPresenter;
import app.completedwork.CompletedWorkView;
import app.error.ErrorCategory;
import app.platform.DateUtils;
import app.util2.Logger2;
import app.util2.StringUtils;

import java.util.HashMap;
import java.util.List;

import s0.b_2;
import s0.g_2;

public class CompletedWorkListPresenter implements CompletedWorkPresenter {

    CompletedWorkView view;
    WorkRepository repository;
    EventListener analytics;
    /**
     * Copied from the latest WorkGroup in showWorks; refresh asks for a next page only while it is
     * true.
     */
    boolean hasMore;
    private String searchText = null;
    private String dateFilter = null;
    /**
     * Set while one work's details load and reset on both success and failure, so taps in between
     * are ignored.
     */
    private boolean selectionInProgress = false;

    public CompletedWorkListPresenter(WorkRepository repository, EventListener eventListener) {
        this.repository = repository;
        this.analytics = eventListener;
        this.repository.setCallback(new ResultCallback<WorkGroup>() {
            @Override
            public void onFailure(String error, ErrorCategory category) {
                view.hideLoading();
                view.onError(category, error, -1);
            }

            @Override
            public void onSuccess(String tag, WorkGroup result) {
                view.hideLoading();
                showWorksFromDetails(CompletedWorkListPresenter.this, result);
            }
        });
    }

    private HashMap<Integer, String> buildAnalyticsParams(String searchText) {
        HashMap<Integer, String> result = new HashMap<>();
        // Keyed by a string resource id; search passes the raw text it received, not the trimmed
        // copy.
        result.put(R.string.analytics_completed_work_search_string_tag, searchText);
        return result;
    }

    private void clearSearch2() {
        view.clearSearch();
        searchText = null;
    }

    private void applyFilter(String date, int filter) {
        // Search is cleared first so a date and search text are never sent together; onDateChosen
        // passes an ISO date with index 8, resetFilter passes null with 0.
        clearSearch2();
        setDateFilter(date);
        setFilterIndex(filter);
        refreshList();
    }

    private void refreshList() {
        view.showLoading();
        repository.load(dateFilter, searchText);
    }

    private void showWorks(WorkGroup details) {
        // True only when a date filter is set, and handed to the view with a replaced list.
        boolean isNewFilter = dateFilter != null;
        view.setOfflineVisible(false);
        List<Work> works = g_2.k0(details.getWorks())
                .W(Work::isValid)
                .v(b_2.c());
        hasMore = details.hasMore();
        // Shared groups replace the list shown; other groups are appended to it.
        if (details.isShared()) {
            view.showWorks(works, isNewFilter);
        } else {
            view.appendWorks(works);
        }
    }

    @Override
    public void detach() {
        // Afterwards repository and analytics are null, so no loading or tracking call should
        // follow.
        if (repository != null) {
            repository.release();
            repository = null;
        }
        analytics = null;
    }

    @Override
    public void search(String newText) {
        // Blank input becomes null: "  pump " searches "pump", while "   " loads unfiltered; the
        // date filter is dropped either way.
        String trimmed = StringUtils.trimToNull(newText);
        this.searchText = StringUtils.isNotEmpty(trimmed) ? trimmed : null;
        setDateFilter(null);
        analytics.onSubmit(
                R.string.analytics_completed_work_path,
                R.string.analytics_completed_work_search_event,
                buildAnalyticsParams(newText)
        );
        refreshList();
    }

    @Override
    public void pause() {
        repository.cancel();
    }

    @Override
    public void loadMore() {
        // Reloads from the start with both filters cleared and resets pagination; fetching the
        // following page is done by refresh.
        view.showLoading();
        resetFilter();
        view.resetPagination();
    }

    @Override
    public void onCalendarRequested() {
        view.showDatePicker();
    }

    @Override
    public void refresh() {
        if (hasMore) {
            // Reuses the current date filter and search text so the next page matches what is
            // shown.
            repository.loadNextPage(dateFilter, searchText);
        }
    }

    @Override
    public void attachView(CompletedWorkView readonlyView) {
        this.view = readonlyView;
        // The view must be set first, because resetFilter calls view methods and starts a load.
        resetFilter();
    }

    @Override
    public void onDateChosen(int year, int monthOfYear, int dayOfMonth) {
        Logger2.debug("CompletedWorkListPresen", "Updated date to " + dayOfMonth + " " + monthOfYear + " " + year);
        trackDateFilter();
        applyFilter(DateUtils.formatIsoDate(year, monthOfYear, dayOfMonth), 8);
    }

    static void setSelecting(CompletedWorkListPresenter presenter, boolean selected) {
        presenter.selectionInProgress = selected;
    }

    static void showWorksFromDetails(CompletedWorkListPresenter presenter, WorkGroup details) {
        presenter.showWorks(details);
    }

    private void resetFilter() {
        applyFilter(null, 0);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onSearchCleared() {
        resetFilter();
    }

    @Override
    public void clearSearch() {
        resetFilter();
    }

    private void trackDateFilter() {
        analytics.onResize(
                R.string.analytics_completed_work_path,
                R.string.analytics_completed_work_date_filter_event
        );
    }

    private void setDateFilter(String date) {
        this.dateFilter = date;
    }

    private void setFilterIndex(int index) {
        view.setSearchVisible(index);
    }

    @Override
    public void onWorkSelected(Work work) {
        if (selectionInProgress) {
            return;
        }
        selectionInProgress = true;
        Logger2.debug("CompletedWorkListPresen", "Selected work item " + work.getClientName());
        view.showLoading();
        final ResultCallback loader = new ResultCallback<Void>() {
            @Override public void onFailure(String error, ErrorCategory category) {
                view.hideLoading();
                view.onError(category, error, -1);
                setSelecting(CompletedWorkListPresenter.this, false);
            }

            @Override public void onSuccess(String tag, Void result) {
                view.hideLoading();
                view.openDetails(work);
                setSelecting(CompletedWorkListPresenter.this, false);
            }
        };
        // Details are requested by the work's formatted type; on success the captured work is
        // passed to openDetails.
        repository.loadWorkDetails(work.getFormattedWorkType(), loader);
        analytics.onResize(
                R.string.analytics_completed_work_path,
                R.string.analytics_completed_work_view_event
        );
    }
}
