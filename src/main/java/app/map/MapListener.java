/*
 * Callbacks through which map code reports a chosen Contact, an added, updated or deleted JobPin,
 * a picked LatLng, a status change with its prior status, dismissal, cancel and refresh.
 */
package app.map;

import app.workcard.WorkCardViewModel;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.JobPin;
import com.google.android.gms.maps.model.LatLng;

public interface MapListener {
    void onContactSelected(Contact contact);
    void onDismiss();
    void onPartAdded(JobPin model);
    void onPartUpdated(JobPin model);
    void onPartDeleted(JobPin model);
    void onLocationPicked(LatLng latLng);
    void onStatusChanged(WorkCardViewModel model, Integer prevStatus);
    void onCancel2();
    void onRefresh();
}
