/*
 * Collects WorkInfo items, takes an Integer range and a SummaryListener, and exposes onStart and
 * onStop hooks.
 */
package app.contracts;

import com.briratro.work.data.model.WorkInfo;

public interface WorkSummaryContract {

    void addWork(WorkInfo work);

    void onStart();

    void onStop();

    void setRange(Integer start, Integer end);

    void setListener(SummaryListener listener);
}
