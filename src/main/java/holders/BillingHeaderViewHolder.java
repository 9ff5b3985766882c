package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.jobstatus.PartItem;

import details.parts.PartItemView;

/**
 * A part line in the invoice preview, drawn with the parts tab's row view but without its edit
 * and delete actions.
 */
public class BillingHeaderViewHolder extends RecyclerView.ViewHolder {

    private final PartItemView partView;

    public BillingHeaderViewHolder(PartItemView itemView) {
        super(itemView);
        partView = itemView;
    }

    public void bind(PartItem part) {
        partView.bind(part, null, null, false);
    }
}
