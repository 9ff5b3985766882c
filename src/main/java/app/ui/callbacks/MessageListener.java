/*
 * Declares callbacks for showing a text message or an equipment result.
 */
package app.ui.callbacks;

import equipment.EquipmentListListener;

public interface MessageListener
{
    void showMessage(String message);

    void showResult(EquipmentListListener message);
}
