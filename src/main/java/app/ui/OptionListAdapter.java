/*
 * RecyclerView adapter over CustomFieldOption2 items that creates each row through
 * InflatedOptionRowView.createInflated and binds the option at the given position to it. context
 * must be set before any row is created, which DefaultOptionListAdapter does in its constructor.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import app.base.ui.BaseListAdapter;
import app.base.ui.ItemViewHolder;
import customfield.CustomFieldOption2;

public class OptionListAdapter extends BaseListAdapter<CustomFieldOption2,
        OptionRowView> {

    /**
     * Package-private so subclasses in app.ui can set it; createItemView passes it to every new
     * row.
     */
    Context context;

    @Override
    public void onBindViewHolder(ItemViewHolder<OptionRowView> holder, int position) {

        final CustomFieldOption2 option = items.get(position);

        holder.getItemView().bind(option);
    }

    @Override
    protected OptionRowView createItemView(ViewGroup parent, int viewType) {

        return InflatedOptionRowView.createInflated(context);
    }

    public void setItems(final List<CustomFieldOption2> options) {
        // The given list itself becomes the adapter's items, so later changes to it by the caller
        // show up in items.
        items = options;
    }
}
