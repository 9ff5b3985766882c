/*
 * A row view that shows one equipment item as a numbered name; nameView must be assigned before
 * bind.
 */
package equipment;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jobstatus.EquipmentItem;

public class EquipmentItemView extends RelativeLayout {
  TextView nameView;

  private EquipmentItem item;

  public EquipmentItemView (Context context) {
    super(context);
  }

  public void bind(EquipmentItem item, int position) {
    this.item = item;
    // position counts from zero: position 0 with the name Drill shows "1. Drill".
    String nameText = (position+1) + ". " + item.name;
    nameView.setText(nameText);
  }
}
