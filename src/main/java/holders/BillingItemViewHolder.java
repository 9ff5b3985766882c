package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;

/**
 * An invoice preview row with a title, a subtitle and an optional icon; the whole row takes the
 * clicks.
 */
public class BillingItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView subtitleView;
    private final ImageView iconView;

    public BillingItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(R.id.subtitle);
        iconView = itemView.findViewById(R.id.icon);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public View getContentView() {
        return itemView;
    }
}
