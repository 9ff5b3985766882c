package work.api;

import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.FileMetadata;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.model.edit.ChangeJobStatus;
import com.briratro.work.data.model.edit.ChangeStatusErrorResponse;
import com.briratro.work.data.model.edit.EditCustomField;
import com.briratro.work.data.model.edit.EditCustomFieldErrorResponse;
import com.briratro.work.data.model.edit.SetJobPauseStatus;
import com.briratro.work.data.model.edit.SetJobTravelStatus;

import app.callback2.ResultCallback;
import app.rx.Subscription;

import java.util.List;

/**
 * Job edit and file calls. Each one returns a Subscription, so the caller can unsubscribe before
 * the callback runs.
 */
public interface JobService {

    Subscription fetchJobDocumentUrl(Long workId,
                                     WorkType workType,
                                     Long documentId,
                                     ResultCallback<retrofit2.j_2<String>> callback);

    Subscription uploadJobFile(
            Long userId,
            WorkType workType,
            Long jobDocumentId,
            FileMetadata fileMetadata,
            ResultCallback<retrofit2.j_2<String>> callback);

    /**
     * Pause status changes report failures as a list of ChangeStatusErrorResponse, like
     * changeJobStatus.
     */
    Subscription setJobPauseStatus(
            Long id, WorkType workType, List<SetJobPauseStatus> setJobPauseStatusList,
            ResultCallback<List<com.briratro.work.data.model.edit.ChangeStatusErrorResponse>> callback);

    Subscription editCustomFields(
            Long id, WorkType workType, List<EditCustomField> customFields,
            ResultCallback<retrofit2.j_2<List<EditCustomFieldErrorResponse>>> dataCallback);

    /**
     * Width and height are strings and are passed through without conversion.
     */
    Subscription fetchJobFile(Long id, WorkType workType, String fileName, String width, String height,
                              ResultCallback<retrofit2.j_2<File>> callback);

    /**
     * Unlike editCustomFields, this variant identifies the target by template id rather than by
     * work type.
     */
    Subscription editCustomFieldsByJobId(
            Long id, Long templateId,
            List<EditCustomField> customFields,
            ResultCallback<retrofit2.j_2<List<EditCustomFieldErrorResponse>>> dataCallback);

    /**
     * Takes neither a work type nor a template id; only the job id identifies the target.
     */
    Subscription editCustomFieldsByJob(
            Long id, List<EditCustomField> customFields,
            ResultCallback<retrofit2.j_2<List<EditCustomFieldErrorResponse>>> callback);

    /**
     * Change the status on a job.
     *
     * @param id             Job Id.
     * @param workType       Job Work Type.
     * @param changeStatuses List of status keys.
     * @param callback       Callback to notify about changing job status.
     */
    Subscription changeJobStatus(
            Long id, WorkType workType, List<ChangeJobStatus> changeStatuses,
            ResultCallback<List<ChangeStatusErrorResponse>> callback);

    /**
     * Travel status changes report per-item failures in the same ChangeStatusErrorResponse list
     * shape as changeJobStatus.
     */
    Subscription setJobTravelStatus(
            Long id, WorkType jobWorkType,
            List<SetJobTravelStatus> workStatuses,
            ResultCallback<List<ChangeStatusErrorResponse>> callback);

    /**
     * jobUri, jobUp and jobId are passed as given, alongside the numeric id.
     */
    Subscription fetchJobSignature(Long id, WorkType workType, String jobUri,
                                   String jobUp, String jobId,
                                   ResultCallback<retrofit2.j_2<Signature>> callback);
}
