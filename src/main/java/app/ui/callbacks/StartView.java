package app.ui.callbacks;

import com.briratro.work.data.model.WorkInfo;
import summary.JobSummary;

/**
 * Start screen callbacks; bindJob pairs a summary with its job.
 */
public interface StartView
{
    void onEnter();

    void bindJob(JobSummary summary, WorkInfo work);

    void setBusy(boolean busy);

    void start();
}
