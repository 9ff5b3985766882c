/*
 * Shows completed Work records in a RecyclerView, turning each record into text fields through a
 * WorkRowFormatter and handing them to a row holder. Each row also gets the finish time of the
 * record above it, so the formatter can compare the two. Taps on a row come back through one
 * shared RowListener and are passed on to the WorkListListener given to setListener, which may be
 * null.
 */
package app.completedwork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CompletedWorkAdapter extends RecyclerView.Adapter<CompletedWorkViewHolder> {
	private WorkRowFormatter formatter;
	private Context context;
	private WorkListListener listener;
	private List<Work> works;
	private boolean firstRowHighlight;
	private RowListener rowListener;

	public CompletedWorkAdapter(Context context, WorkRowFormatter formatter) {
		this.context = context;
		this.formatter = formatter;
		this.works = new ArrayList<>();
		// One listener is built here and given to every holder in onCreateViewHolder, so it reads
		// the current works list and listener at tap time.
		this.rowListener = new RowListener() {
			@Override
			public void onProgress(int position) {
				if (listener != null) {
					listener.onWorkSelected(works.get(position));
				}
			}

			@Override
			public void onRetry() {
				listener.onSearchCleared();
			}
		};
	}

	@Override
	public void onBindViewHolder(CompletedWorkViewHolder holder, int position) {
		// The first row has no row above it and gets null; for position 3 the formatter receives
		// the finish date of the record at position 2.
		Date previousFinishDate = (position == 0) ? null : works.get(
				position - 1).actualFinishDateTime;
		boolean firstRow = firstRowHighlight && position == 0;

		Map<WorkRowFormatter.DetailField, String> details = formatter.formatRow(
				works.get(position),
				previousFinishDate);
		holder.bind(details, firstRow);
	}

	@Override
	public CompletedWorkViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.complete_work_record_row, parent, false);

		CompletedWorkViewHolder holder = new CompletedWorkViewHolder(context, v);
		holder.setRowListener(rowListener);
		return holder;
	}

	@Override
	public int getItemCount() {
		if (works == null) {
			return 0;
		}

		return works.size();
	}

	public void appendWorks(List<Work> works) {
		int prevSize = this.works.size();
		this.works.addAll(works);

		// setWorks keeps the caller's list, so these records are added to that same list; an empty
		// batch fails the size check and a full refresh is signalled instead.
		if (this.works.size() > prevSize) {
			notifyItemRangeInserted(prevSize, this.works.size() - prevSize);
		} else {
			notifyDataSetChanged();
		}
	}

	public void setWorks(List<Work> works, boolean shouldHighlight) {
		this.works = works;
		this.firstRowHighlight = shouldHighlight;
		notifyDataSetChanged();
	}

	void setListener(WorkListListener listener) {
		this.listener = listener;
	}
}
