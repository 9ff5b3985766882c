package app.base.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import scroll.TextViewProvider;

/**
 * Extension for ViewHolder for generic use of getItemView method
 *
 * @param <V> The item View class
 */
public class ItemViewHolder<V extends View> extends RecyclerView.ViewHolder implements TextViewProvider {

    /**
     * Typed copy of the base itemView, so getItemView returns V without a cast.
     */
    private V itemView;

    public ItemViewHolder(V itemView) {

        super(itemView);

        this.itemView = itemView;
    }

    @Override
    public TextView getTextView() {

        // Null when the item view provides no TextView.
        return (itemView instanceof TextViewProvider)
                ? ((TextViewProvider) itemView).getTextView()
                : null;
    }

    public V getItemView() {
        return itemView;
    }
}
