/*
 * Declares callbacks for a worker details screen: a title, a job, a worker shown with its work and
 * field worker, and loading and clearing.
 */
package app.ui.callbacks;

import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.WorkInfo;
import worker.WorkerView;

public interface WorkerDetailsView
{
    void showTitle(String title);

    void showJob(WorkInfo work);

    void showWorker(WorkerView worker, WorkInfo work, FieldWorker worker2);

    void onLoad();

    void onClear();
}
