/*
 * Operations the dashboard presenter calls on the map: showing or collapsing a job's card, placing
 * the pins, moving or fitting the camera around them, setting padding and showing a contact.
 */
package jobmap;

import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.JobPin;

import java.util.List;

import app.workcard.WorkCardViewModel;

/**
 * The dashboard's map (MapFragment) as its presenter, app.dashboard.DashboardPresenterImpl,
 * drives it.
 */
public interface JobMapView {

    /**
     * positionInList is a boxed Integer, so a caller can pass null.
     */
    void showJobCard(WorkCardViewModel job, Integer positionInList);

    void collapseCard();

    void bindCardListener();

    void resetMode();

    void setPins(List<JobPin> pins);

    void moveCameraTo(JobPin jobPin);

    void zoomToFitPins();

    void applyPadding();

    void showContact(Contact contact);
}
