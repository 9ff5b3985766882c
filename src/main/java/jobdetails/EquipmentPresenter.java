/*
 * Loads the equipment for a key with getEquipment and passes it to the listener set by showResult,
 * replacing a null result with an empty list so the listener always gets a list. showResult must
 * run before showMessage, because the view is used without a null check.
 */
package jobdetails;

import com.briratro.work.data.model.details.Equipment;

import java.util.ArrayList;
import java.util.List;

import app.work.repository.JobDetailsRepository;
import equipment.EquipmentListListener;
import app.ui.callbacks.MessageListener;

public class EquipmentPresenter implements MessageListener {
    private EquipmentListListener view;
    private JobDetailsRepository repository;

    public EquipmentPresenter(JobDetailsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void showMessage(String messageId) {
        List<Equipment> list = repository.getEquipment(messageId);
        if (list == null) {
            list = new ArrayList<>();
        }
        view.onEquipmentsLoaded(list);
    }

    @Override
    public void showResult(EquipmentListListener view) {
        this.view = view;
    }
}
