/*
 * Adapter for the past-jobs list. It owns its own item list, which setItems replaces and addItems
 * extends, notifying the RecyclerView in each case. Each bind asks WorkFieldMapper for the row's
 * texts, and a tap passes the row's job to the callback if one is set.
 */
package pastworklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.TeldeRio;

import app.platform.ValueCallback;
import telderio.WorkFieldMapper;
import telderio.WorkFieldMapper.FieldKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of the past-jobs list, with the texts the mapper builds for each job. A tapped row is
 * handed to the callback.
 */
public class TeldeRioListAdapter extends RecyclerView.Adapter<TeldeRioListAdapter.PastJobHolder> {

    private final WorkFieldMapper fieldMapper;
    /**
     * Owned by the adapter: incoming lists are copied in, so later changes to the caller's list do
     * not affect the rows.
     */
    private final List<TeldeRio> items = new ArrayList<>();
    private ValueCallback<TeldeRio> callback;

    public TeldeRioListAdapter(WorkFieldMapper fieldMapper) {
        this.fieldMapper = fieldMapper;
    }

    public void setCallback(ValueCallback<TeldeRio> callback) {
        this.callback = callback;
    }

    public void setItems(List<TeldeRio> pastWorks) {
        // Clears first, so a null list empties the adapter instead of keeping the old rows.
        items.clear();
        if (pastWorks != null) {
            items.addAll(pastWorks);
        }
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged();
    }

    public void addItems(List<TeldeRio> pastWorks) {
        // Null or empty input adds nothing and sends no notification.
        if (pastWorks != null && !pastWorks.isEmpty()) {
            // The new rows start at the old size: with 10 rows, adding 5 notifies an insert of 5
            // at position 10, which lets the RecyclerView animate only the new rows.
            int start = items.size();
            items.addAll(pastWorks);
            notifyItemRangeInserted(start, pastWorks.size());
        }
    }

    /**
     * Drops the callback, so the discarded list holds no reference to its fragment.
     */
    public void release() {
        callback = null;
    }

    @Override
    public PastJobHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.details_past_jobs_item, parent, false);
        return new PastJobHolder(view);
    }

    @Override
    public void onBindViewHolder(PastJobHolder holder, int position) {
        TeldeRio item = items.get(position);
        // Built on every bind, so a row always reflects the mapper's current output for that job.
        Map<FieldKey, String> fields = fieldMapper.buildFields(item);
        holder.finishDate.setText(fields.get(FieldKey.FINISH_DATE));
        holder.type.setText(fields.get(FieldKey.TYPE));
        holder.address.setText(fields.get(FieldKey.ADDRESS));
        holder.fieldWorker.setText(fields.get(FieldKey.FIELD_WORKER));
        String site = fields.get(FieldKey.SITE);
        holder.site.setText(site);
        // Only null hides the site line; an empty string keeps it visible but blank.
        holder.site.setVisibility(site == null ? View.GONE : View.VISIBLE);
        // A new listener is set on each bind, capturing this row's job, so a recycled view never
        // opens the job it showed before.
        holder.itemView.setOnClickListener(v -> onItemClicked(item));
    }

    private void onItemClicked(TeldeRio item) {
        // Taps before setCallback or after release are ignored.
        if (callback != null) {
            callback.onValue(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PastJobHolder extends RecyclerView.ViewHolder {
        final TextView finishDate;
        final TextView type;
        final TextView address;
        final TextView site;
        final TextView fieldWorker;

        PastJobHolder(View view) {
            super(view);
            finishDate = view.findViewById(R.id.past_job_finish_date);
            type = view.findViewById(R.id.past_job_type);
            address = view.findViewById(R.id.past_job_address);
            site = view.findViewById(R.id.past_job_site);
            fieldWorker = view.findViewById(R.id.past_job_field_worker);
        }
    }
}
