package app.repository;

import com.briratro.work.data.model.details.WorkGroup;

import app.callback2.ResultCallback;

/**
 * Completed work, page by page, for a completion date or a search text. Every page goes to the one
 * callback set through setCallback.
 */
public interface WorkRepository {

    void setCallback(ResultCallback<WorkGroup> callback);

    /**
     * The first page; either filter may be null.
     */
    void load(String dateFilter, String searchText);

    /**
     * The page after the ones loaded since the last load.
     */
    void loadNextPage(String dateFilter, String searchText);

    /**
     * Downloads the details of a loaded work item so its details screen can open.
     */
    void loadWorkDetails(String workPk, ResultCallback<Void> callback);

    void cancel();

    void release();
}
