/*
 * Callback that delivers a loaded Equipment list to its receiver.
 */
package equipment;

import com.briratro.work.data.model.details.Equipment;

import java.util.List;

public interface EquipmentListListener {
  void onEquipmentsLoaded(List<Equipment> equipments);
}
