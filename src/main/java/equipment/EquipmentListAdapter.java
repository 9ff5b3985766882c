/*
 * Adapter that wraps each Equipment in an EquipmentItem at bind time and numbers rows by position.
 * Row views come from EquipmentItemViewInjected.create using the context field, which must be set
 * before the first view is created.
 */
package equipment;

import android.content.Context;
import android.view.ViewGroup;

import app.base.ui.BaseListAdapter;
import app.base.ui.ItemViewHolder;
import app.jobstatus.EquipmentItem;

import com.briratro.work.data.model.details.Equipment;

import java.util.List;

public class EquipmentListAdapter extends BaseListAdapter<Equipment, EquipmentItemView> {

	Context context;

	public void setEquipment (List<Equipment> equipment) {
		// Stores the caller's list reference; the caller must notify the adapter afterwards.
		this.items = equipment;
	}

	@Override public void onBindViewHolder (ItemViewHolder<EquipmentItemView> viewHolder, int position) {
		EquipmentItem item = new EquipmentItem(items.get(position));
		EquipmentItemView details = viewHolder.getItemView();
		details.bind(item, position);
	}


	@Override protected EquipmentItemView createItemView (ViewGroup parent, int viewType) {
		return EquipmentItemViewInjected.create(context);
	}
}
