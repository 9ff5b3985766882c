/*
 * Adapter for the status timeline. onBindViewHolder tells each row whether it is first (position
 * 0) or last (position size minus 1). With three items, row 0 is first, row 2 is last and row 1 is
 * neither. The context field must be set before rows are created.
 */
package work.statuslist;

import android.content.Context;
import android.view.ViewGroup;

import app.base.ui.BaseListAdapter;
import app.base.ui.ItemViewHolder;
import app.jobstatus.Job;

import java.util.List;

public class StatusListAdapter extends BaseListAdapter<Job, StatusItemView> {
    Context context;

    @Override
    public void onBindViewHolder(ItemViewHolder<StatusItemView> holder, int position) {
        StatusItemView itemView = holder.getItemView();
        itemView.bind(items.get(position), (position == 0), (position == items.size() - 1));
    }

    @Override
    protected StatusItemView createItemView(ViewGroup parent, int viewType) {
        return InflatingStatusItemView.create(context);
    }

    public void setItems(List<Job> statuses) {
        // This only replaces the list reference; the method makes no notify call of its own.
        items = statuses;
    }

}
