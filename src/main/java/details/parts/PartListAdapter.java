/*
 * Feeds PartItem rows to a RecyclerView. createItemView builds each row with create from the
 * context field, and onBindViewHolder binds the item at that position using the current listeners
 * and delete flag.
 */
package details.parts;

import android.content.Context;
import android.view.ViewGroup;

import app.base.ui.BaseListAdapter;
import app.base.ui.ItemViewHolder;
import app.jobstatus.PartItem;

import java.util.List;

public class PartListAdapter extends BaseListAdapter<PartItem, PartItemView> {

    Context context;
    private PartEditListener editListener;
    private PartDeleteListener deleteListener;
    /**
     * Read at bind time, so a change shows only on rows bound afterwards. It stays true until
     * setDeleteEnabled changes it.
     */
    private boolean showDeleteButton = true;

    PartListAdapter() {

    }

    @Override
    public void onBindViewHolder(ItemViewHolder<PartItemView> holder, int position) {
        holder.getItemView().bind(items.get(position), editListener, deleteListener, showDeleteButton);
    }

    @Override
    protected PartItemView createItemView(ViewGroup parent, int viewType) {
        return InflatedPartItemView.create(context);
    }

    void setDeleteEnabled(boolean deleteEnabled) {
        showDeleteButton = deleteEnabled;
    }

    void setEditListener(PartEditListener listener) {
        editListener = listener;
    }

    void setDeleteListener(PartDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Replaces the list reference without copying it or notifying. Callers must call
     * notifyDataSetChanged afterwards, as showParts does.
     */
    public void setParts(List<PartItem> parts) {
        items = parts;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public interface PartEditListener {

        void onEdit(PartItem part);
    }

    public interface PartDeleteListener {

        void onDelete(PartItem part);
    }
}
