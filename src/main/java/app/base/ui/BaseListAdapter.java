package app.base.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Model for lists
 *
 * @param <T> Item's model class
 * @param <V> Item's view class
 */
public abstract class BaseListAdapter<T, V extends View> extends RecyclerView.Adapter<ItemViewHolder<V>> {

    protected List<T> items = new ArrayList<>();

    /**
     * Returns the item associated with {@code position}
     *
     * @param position The item position
     * @return The item
     */
    public T getItem(int position) {
        // Checked here so the exception message includes the bad index.
        if (position < 0 || position >= items.size()) {
            throw new IndexOutOfBoundsException("Index used: " + position);
        }

        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list. After changing it, the adapter must be notified so the RecyclerView
     * updates.
     */
    public List<T> getItems() {
        return items;
    }

    protected abstract V createItemView(ViewGroup parent, int viewType);

    /**
     * Final so that every holder wraps the view built by createItemView.
     */
    @Override
    public final ItemViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder<>(createItemView(parent, viewType));
    }
}
