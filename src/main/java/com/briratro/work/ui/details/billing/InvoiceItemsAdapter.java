/*
 * Renders a list of ValueProvider rows in which each item's getValue picks its layout. Types 1 and
 * 2 show a KeyedItem's key as plain text. Types 3 and 4 show a ScheduleEntry with title, subtitle,
 * optional icon and a click that reports the row position. Type 5 shows a PartItem. getSpanSizeFor
 * feeds the grid's column spans, and replaceItem updates one row in place.
 */
package com.briratro.work.ui.details.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;

import app.base.ui.ValueProvider;
import holders.BillingHeaderViewHolder;
import holders.BillingItemViewHolder;
import holders.BillingTitleViewHolder;
import app.billing.KeyedItem;
import app.billing.ScheduleEntry;
import app.jobstatus.PartItem;
import app.util2.StringUtils;
import details.parts.InflatedPartItemView;

import java.util.List;

public class InvoiceItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ValueProvider> items;
    private Context context;
    private LayoutInflater inflater;

    InvoiceItemsAdapter(Context context, List<ValueProvider> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The provider's getValue is the view type, so each item decides its own layout.
        return items.get(position).getValue();
    }

    // View types: 1 header, 2 title, 3 and 4 title with subtitle, 5 part item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
            case 4:
                View listItem = inflater.inflate(R.layout.details_billing_preview_title_subtitle_item, parent, false);
                return new BillingItemViewHolder(listItem);

            case 2:
                TextView titleView = (TextView) inflater
                        .inflate(R.layout.details_billing_preview_title_item, parent, false);
                return new BillingTitleViewHolder(titleView);

            case 1:
                TextView headerView = (TextView) inflater
                        .inflate(R.layout.details_billing_preview_header_item, parent, false);
                return new BillingTitleViewHolder(headerView);

            case 5:
                // Part items get a view built in code rather than inflated from a layout.
                return new BillingHeaderViewHolder(InflatedPartItemView.create(context));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 3:
            case 4:
                // The adapter position is captured now and handed to the row's listener on click.
                bindRow((BillingItemViewHolder) holder, position, holder.getAdapterPosition());
                break;
            case 2:
            case 1:
                // Types 1 and 2 must be KeyedItem, 3 and 4 ScheduleEntry, and 5 PartItem, or these
                // casts fail.
                KeyedItem keyedItem = (KeyedItem) items.get(position);
                ((TextView) holder.itemView).setText(keyedItem.getKey());
                break;
            case 5:
                PartItem partItem = (PartItem) items.get(position);
                BillingHeaderViewHolder headerViewHolder = (BillingHeaderViewHolder) holder;
                headerViewHolder.bind(partItem);
                headerViewHolder.itemView.setClickable(false);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindRow(BillingItemViewHolder holder, int position, int adapterPosition) {
        ScheduleEntry item = (ScheduleEntry) items.get(position);
        holder.getTitleView().setText(item.getName());
        // An empty label shows as a dash through StringUtils.dashIfEmpty.
        holder.getSubtitleView().setText(StringUtils.dashIfEmpty(item.getLabel()));
        holder.getContentView().setOnClickListener(v -> onRowClick(item, adapterPosition, v));
        bindIcon(item, holder);
    }

    private static void onRowClick(ScheduleEntry item, int adapterPosition, View view) {
        // Rows without a listener ignore taps.
        if (item.getListener() != null) {
            item.getListener().onModeChanged(adapterPosition);
        }
    }

    private void bindIcon(ScheduleEntry item, BillingItemViewHolder holder) {
        // getPriority is used as a drawable resource id, and zero or less hides the icon. The GONE
        // branch also clears an icon left on a recycled holder.
        int icon = item.getPriority();
        if (icon > 0) {
            holder.getIconView().setImageResource(icon);
            holder.getIconView().setVisibility(View.VISIBLE);
        } else {
            holder.getIconView().setVisibility(View.GONE);
        }
    }

    // Type 3 rows take one of the two grid columns, all others span the full width
    int getSpanSizeFor(int position) {
        // Example: two type 3 rows in a row each take 1 of the 2 columns and sit side by side,
        // while a type 4 row after them takes both columns.
        int viewType = getItemViewType(position);
        if (viewType == 3) {
            return 1;
        }
        return 2;
    }

    public void replaceItem(ValueProvider item, int position) {
        // Writes into the list passed to the constructor, so the caller's list sees the change;
        // only that row is rebound.
        items.set(position, item);
        notifyItemChanged(position);
    }
}
