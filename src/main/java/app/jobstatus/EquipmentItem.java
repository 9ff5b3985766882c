/*
 * Copies name, brand (as description) and id from an Equipment model into public fields.
 */
package app.jobstatus;

import com.briratro.work.data.model.details.Equipment;

public class EquipmentItem {
    public String name;
    public String description;
    public Long id;

    public EquipmentItem(Equipment equipment) {
        name = equipment.getName();
        description = equipment.getBrand();
        id = equipment.getId();
    }
}
