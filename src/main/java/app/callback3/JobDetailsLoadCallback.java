/*
 * Listener for loaded data, completion and WorkInfo errors, plus a loadJobDetails request that
 * reports through a CustomFieldRecordCallback.
 */
package app.callback3;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;

public interface JobDetailsLoadCallback<T> {
	void onLoaded(T data);

	void onComplete();

	void onError(WorkInfo error);

	void loadJobDetails(WorkOwnerType owner_type, Long job_id, CustomFieldRecordCallback customFieldRecordCallback);
}
