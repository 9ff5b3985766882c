/*
 * Declares the job calls: fetching documents, files and signatures, uploading a file, changing
 * status and pause or travel state, and editing custom fields. Each takes identifying values and a
 * ResultCallback for the result, and each returns an fe.m_2.
 */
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

public interface JobService {

    fe.m_2 fetchJobDocumentUrl(Long workId,
                                     WorkType workType,
                                     Long documentId,
                                     ResultCallback<retrofit2.Response<String>> callback);

    /**
     * The first value is named userId here, unlike the job id that the other calls take first.
     */
    fe.m_2 uploadJobFile(
            Long userId,
            WorkType workType,
            Long jobDocumentId,
            FileMetadata fileMetadata,
            ResultCallback<retrofit2.Response<String>> callback);

    /**
     * Its callback gets the error list directly. The custom field edits get theirs inside a
     * Retrofit Response, so only there can callers read the status code.
     */
    fe.m_2 setJobPauseStatus(
            Long id, WorkType workType, List<SetJobPauseStatus> setJobPauseStatusList,
            ResultCallback<List<com.briratro.work.data.model.edit.ChangeStatusErrorResponse>> callback);

    fe.m_2 editCustomFields(
            Long id, WorkType workType, List<EditCustomField> customFields,
            ResultCallback<retrofit2.Response<List<EditCustomFieldErrorResponse>>> dataCallback);

    /**
     * Width and height are passed as strings.
     */
    fe.m_2 fetchJobFile(Long id, WorkType workType, String fileName, String width, String height,
                              ResultCallback<retrofit2.Response<File>> callback);

    /**
     * Custom fields can be edited three ways: by id and WorkType above, by id and template id
     * here, or by id alone below. All three report errors in the same shape.
     */
    fe.m_2 editCustomFieldsByJobId(
            Long id, Long templateId,
            List<EditCustomField> customFields,
            ResultCallback<retrofit2.Response<List<EditCustomFieldErrorResponse>>> dataCallback);

    fe.m_2 editCustomFieldsByJob(
            Long id, List<EditCustomField> customFields,
            ResultCallback<retrofit2.Response<List<EditCustomFieldErrorResponse>>> callback);

    /**
     * Change the status on a job.
     *
     * @param id             Job Id.
     * @param workType       Job Work Type.
     * @param changeStatuses List of status keys.
     * @param callback       Callback to notify about changing job status.
     */
    fe.m_2 changeJobStatus(
            Long id, WorkType workType, List<ChangeJobStatus> changeStatuses,
            ResultCallback<List<ChangeStatusErrorResponse>> callback);

    /**
     * Same shape as changeJobStatus, but carries a list of travel statuses.
     */
    fe.m_2 setJobTravelStatus(
            Long id, WorkType jobWorkType,
            List<SetJobTravelStatus> workStatuses,
            ResultCallback<List<ChangeStatusErrorResponse>> callback);

    /**
     * Besides id and WorkType it takes three extra strings, passed through as given.
     */
    fe.m_2 fetchJobSignature(Long id, WorkType workType, String jobUri,
                                   String jobUp, String jobId,
                                   ResultCallback<retrofit2.Response<Signature>> callback);
}
