/*
 * Declares callbacks for a job list: showing data, adding or removing a job, resuming, and the
 * empty state.
 */
package app.ui.callbacks;

import com.briratro.work.data.model.WorkInfo;
import notes.NotesView;

public interface JobListView
{
    void showList(NotesView data);

    void addJob(WorkInfo work);

    void onResume();

    void removeJob(WorkInfo work);

    void onEmpty();
}
