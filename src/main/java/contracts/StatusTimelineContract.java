package contracts;

import app.ui.callbacks.DetailView;
import work.statuslist.StatusListCallbacks;

/**
 * The status list screen's presenter: the screen reaches it as a DetailView (showDetail on
 * setup, showToast with the work's pk, onBack on resume, onViewReady on destroy).
 */
public interface StatusTimelineContract extends DetailView {

    void unsubscribe();

    void loadData();

    void setWorkId(String workId);

    void setView(StatusListCallbacks view);

    @Override
    default void onViewReady() {
        unsubscribe();
    }

    @Override
    default void onBack() {
        loadData();
    }

    @Override
    default void showToast(String workId) {
        setWorkId(workId);
    }

    @Override
    default void showDetail(StatusListCallbacks view) {
        setView(view);
    }
}
