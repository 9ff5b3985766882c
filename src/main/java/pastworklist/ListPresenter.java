/*
 * attachView binds the view, job id and header work item; the other calls cover starting,
 * resuming, refreshing, reloading, paging with onLoadMore and opening a selected job.
 */
package pastworklist;

import com.briratro.work.data.model.TeldeRio;
import com.briratro.work.data.model.WorkInfo;

/**
 * Drives the past-jobs list of one client.
 */
public interface ListPresenter {

    void attachView(TeldeRioListView view, Long jobId, WorkInfo headerWorkItem);

    void detachView();

    void onStart();

    void refreshTeldeRio();

    void onResume();

    void reload();

    void onLoadMore();

    void onTeldeRioSelected(TeldeRio work);
}
