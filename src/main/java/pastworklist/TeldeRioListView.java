package pastworklist;

import com.briratro.work.data.model.TeldeRio;

import errors.ErrorListener;

import java.util.List;

/**
 * The past-jobs list as ListPresenter sees it. Errors other than connection errors arrive through
 * ErrorListener.onError.
 */
public interface TeldeRioListView extends ErrorListener {

    void showProgress(int messageId, boolean cancellable);

    void hideProgress();

    void openDetails(TeldeRio teldeRio);

    void setOfflineViewVisible(boolean visible);

    boolean isViewReady();

    void setItems(List<TeldeRio> pastWorks);

    void appendItems(List<TeldeRio> pastWorks);

    boolean hasItems();

    void refreshScroll();
}
