/*
 * Runs a paged list of TeldeRio items for one job. attachView stores the view, the job id and the
 * header work item. onStart and onResume load the first page only when the view is ready and still
 * empty, and onLoadMore fetches another page while the repository reports more. Loaded pages
 * replace or extend the view's items through handleLoaded, and failures go through handleError.
 * Selecting an item logs it, sends an analytics event, shows progress, and asks the repository to
 * open it before the view shows its details.
 */
package telderio.presenter;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.TeldeRio;
import com.briratro.work.data.model.WorkInfo;

import app.analytics.EventListener;
import app.callback2.ResultCallback;
import app.contracts.TeldeRioContract;
import app.error.ErrorCategory;
import app.util2.AnalyticsEventBuilder;
import app.util2.Logger2;

import java.util.List;

import pastworklist.ListPresenter;
import pastworklist.TeldeRioListView;

public class TeldeRioListPresenter implements ListPresenter {

  private EventListener tracker;
  TeldeRioListView view;
  TeldeRioContract repository;
  private Long jobId;
  private WorkInfo workItem;

  public TeldeRioListPresenter(
      TeldeRioContract repository,
      EventListener tracker) {

    this.repository = repository;
    this.tracker = tracker;
  }

  @Override
  public void attachView(TeldeRioListView view, Long jobId, WorkInfo headerWorkItem) {

    this.view = view;
    this.jobId = jobId;
    this.workItem = headerWorkItem;
  }

  /**
   * view is cleared first, so callbacks that arrive after detach hit the null checks and do
   * nothing. The repository is cleared and dropped, and attachView does not restore it, so no load
   * may follow this call.
   */
  @Override
  public void detachView() {

    view = null;

    if (repository != null) {

      repository.clear();
    }

    repository = null;
  }

  @Override
  public void onStart() {

    loadFirstPageIfEmpty();
  }

  /**
   * Only cancels pending repository work; nothing is reloaded here.
   */
  @Override
  public void refreshTeldeRio() {

    repository.cancel();
  }

  @Override
  public void onResume() {

    loadFirstPageIfEmpty();
  }

  /**
   * Replaces the list with a fresh first page, and refreshScroll runs at once, before that page
   * arrives.
   */
  @Override
  public void reload() {

    loadFirstPage();

    if (view != null) {

      view.refreshScroll();
    }
  }

  @Override
  public void onLoadMore() {

    if (repository.hasMore()) {

      loadNextPage();
    }
  }

  @Override
  public void onTeldeRioSelected(final TeldeRio work) {

    Logger2.debug("TeldeRioListPresenter", "Selected work item " + work.getWorkId());

    trackSelection();

    if (view != null) {

      view.showProgress(R.string.completed_work_loading_job_details, true);
    }

    // On success, progress and the offline view are hidden and the captured item is opened in
    // details. Failures go through the list's shared error handling.
    ResultCallback<Void> callback = new ResultCallback<Void>() {
      @Override public void onSuccess(String tag, Void data) {

        if (view != null) {

          view.hideProgress();
          view.setOfflineViewVisible(false);
          view.openDetails(work);
        }
      }

      @Override public void onFailure(String message, ErrorCategory category) {

        TeldeRioListPresenter.this.handleError(message, category);
      }
    };

    repository.openTeldeRio(work, callback);
  }

  private void handleLoaded(List<TeldeRio> workList, boolean append) {

    showTeldeRio(workList, append);
  }

  private void handleError(String message, ErrorCategory category) {

    showError(message, category);
  }

  private void loadFirstPageIfEmpty() {

    if (view != null && ! view.hasItems()) {

      if (view.isViewReady()) {

        loadFirstPage();
      }
    }
  }

  /**
   * First pages come from loadTeldeRioForDriver and replace the items, while next pages come from
   * loadTeldeRio and are appended. Both use the jobId from attachView.
   */
  private void loadFirstPage() {

    repository.loadTeldeRioForDriver(jobId, new ResultCallback<List<TeldeRio>>() {

      @Override
      public void onFailure(String message, ErrorCategory category) {

        Logger2.warn("TeldeRioListPresenter", "Error first page " + message);
        handleError(message, category);
      }

      @Override
      public void onSuccess(String requestTag, List<TeldeRio> data) {

        Logger2.warn("TeldeRioListPresenter", "Loaded first page");
        handleLoaded(data, false);
      }
    });
  }

  private void loadNextPage() {

    repository.loadTeldeRio(jobId, new ResultCallback<List<TeldeRio>>() {

      @Override
      public void onFailure(String message, ErrorCategory category) {

        handleError(message, category);
      }

      @Override
      public void onSuccess(String requestTag, List<TeldeRio> data) {

        handleLoaded(data, true);
      }
    });
  }

  private void showTeldeRio(List<TeldeRio> workList, boolean append) {

    if (view != null) {

      if (append) {

        view.appendItems(workList);

      } else {

        view.setItems(workList);
      }

      view.setOfflineViewVisible(false);
      view.hideProgress();
    }
  }

  /**
   * Progress is hidden either way, and a connection error shows the offline view instead of an
   * error message.
   */
  private void showError(String message, ErrorCategory category) {

    if (view != null) {

      view.hideProgress();

      if (category.isConnectionError()) {

        view.setOfflineViewVisible(true);

      } else {

        view.onError(category, message, -1);
      }
    }
  }

  /**
   * The event is built from the header work item given to attachView, not from the selected item.
   */
  private void trackSelection() {

    tracker.onResize(new AnalyticsEventBuilder().fromWorkInfo(workItem), R.string.analytics_details_select_past_job_event);
  }
}
