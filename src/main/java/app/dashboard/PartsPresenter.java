package app.dashboard;

import com.briratro.work.data.model.JobPin;

import app.map.MapListener;

/**
 * The full-screen map of one work: its pin and card, the call and navigate actions, the
 * re-centre button and closing.
 */
public interface PartsPresenter {

    void attachView(MapListener view);

    /**
     * Loads the work and shows its pin, numbered as on the dashboard.
     */
    void loadRecord(String workPk, int pinNumber);

    void bindModel(JobPin jobPin);

    void showContact();

    void showLocation();

    /**
     * Moves the camera back to the pin.
     */
    void saveChanges();

    void hideProgress();

    void clearView();

    void onStart();

    void onResume();
}
