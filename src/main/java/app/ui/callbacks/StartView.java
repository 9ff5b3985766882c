/*
 * Declares callbacks for a start screen: entering, binding a job with its summary, busy state and
 * starting.
 */
package app.ui.callbacks;

import com.briratro.work.data.model.WorkInfo;
import t8.SignaturesView;

public interface StartView
{
    void onEnter();

    void bindJob(SignaturesView summary, WorkInfo work);

    void setBusy(boolean busy);

    void start();
}
