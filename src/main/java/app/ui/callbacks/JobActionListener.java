/*
 * Declares callbacks for a job screen to report a custom-fields failure, retry, and open a job's
 * details by reference and owner type.
 */
package app.ui.callbacks;

import app.details.customfields.CustomFieldsView;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;

public interface JobActionListener
{
    void showFailure(CustomFieldsView failedView);

    void onRetry();

    void openDetails(WorkInfo work, Long ref, WorkOwnerType type);
}
