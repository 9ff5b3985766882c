package holders;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An invoice preview header or section title: the row is a single text view.
 */
public class BillingTitleViewHolder extends RecyclerView.ViewHolder {

    public BillingTitleViewHolder(TextView itemView) {
        super(itemView);
    }
}
