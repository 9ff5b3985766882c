/*
 * Pushes one pending custom-field edit, stored as an update row, to the server and updates local
 * data when the server rejects it. run marks the row IN_SYNCING and wraps its field id, typed
 * value and option ids in a one-element list. dispatchUpdate then picks the job, site or client
 * endpoint from the row's source. The callback marks the row SYNCED on success; on BAD_REQUEST it
 * parses an error code into errorCode and posts a dialog CacheKey. getRetryConstraint later reads
 * errorCode to disable or delete the local custom field and cancels, so the callback must have run
 * first.
 */
package app.jobs;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.edit.EditCustomField;
import com.briratro.work.data.model.edit.EditCustomFieldErrorResponse;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;
import com.briratro.work.network.error.NetworkException;

import app.callback2.ResultCallback;
import app.data.updates.CustomFieldsUpdatesDao;
import app.di4.JobServiceInjector;
import app.error.ErrorCategory;
import app.events.EventBus;
import app.keys.CacheKey;
import app.util2.Logger2;
import app.work.repository.JobDetailsRepository;
import retrofit2.Response;
import sync.JobBuilder;
import sync.RetryConstraint;
import work.api.JobService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateCustomFieldJob extends BaseJob {

    private static final String LOG_TAG = "UpdateCustomFieldJob";

    /**
     * Key for loading the JobDetailsRecord in dispatchUpdate and for the CacheKey events.
     */
    private final String jobPk;
    /**
     * Id of the custom-field update row this job sends.
     */
    private final int rowId;
    transient CustomFieldsUpdatesDao customFieldUpdatesStore;
    transient EventBus eventBus;
    transient JobDetailsRepository jobDetailsStore;
    transient JobService customFieldApi;

    /**
     * Set only by parseErrorCode from a BAD_REQUEST body and read by getRetryConstraint; stays
     * null if the body is empty or fails to parse.
     */
    private EditCustomFieldErrorResponse.EditCustomFieldError errorCode;

    public UpdateCustomFieldJob(String jobPk, int rowId) {
        super(new JobBuilder(2)
                .groupBy("update_custom_field")
                .persist()
                .requireNetwork());
        this.jobPk = jobPk;
        this.rowId = rowId;
    }

    @Override
    protected void onFailure(int i, Throwable throwable) {
        // Removes the pending edit row, if it still exists, so the local change is discarded when
        // the job fails.
        CustomFieldsUpdatesRecord customFieldsUpdatesRecord = customFieldUpdatesStore.getById(rowId);
        if (customFieldsUpdatesRecord != null) {
            customFieldUpdatesStore.delete2(customFieldsUpdatesRecord);
        }
    }

    @Override
    public void run() throws Exception {
        final CustomFieldsUpdatesRecord customFieldsUpdatesRecord = customFieldUpdatesStore.getById(rowId);
        // A missing row means the edit is gone; run returns normally without a request.
        if (customFieldsUpdatesRecord == null) {
            return;
        }
        customFieldsUpdatesRecord.setUpdateSyncStatus(UpdateSyncStatus.IN_SYNCING);
        customFieldUpdatesStore.insert(customFieldsUpdatesRecord);

        ResultCallback<Response<List<EditCustomFieldErrorResponse>>> callback = new ResultCallback<Response<List<EditCustomFieldErrorResponse>>>() {
            @Override
            public void onFailure(String errorMessage, ErrorCategory category) {
                switch (category) {
                    case NOT_FOUND:
                        eventBus.post(new CacheKey(jobPk, category));
                        break;
                    case BAD_REQUEST:
                        // Parsed before anything else so errorCode is in place when
                        // getRetryConstraint handles the resulting failure.
                        parseErrorCode(errorMessage);
                        // Posts a dialog-type CacheKey carrying the unauthorized-change string for
                        // this job.
                        eventBus.post(new CacheKey(jobPk, ErrorCategory.ERROR_WITH_DIALOG_MESSAGE, R.string.details_error_unauthorized_change));
                        Logger2.debug(LOG_TAG, "No permissions for job custom field");
                        break;
                    default:
                        Logger2.debug(LOG_TAG, errorMessage );
                        break;
                }
                setError(category);
            }

            @Override
            public void onSuccess(String networkPayload, Response<List<EditCustomFieldErrorResponse>> response) {
                customFieldsUpdatesRecord.setUpdateSyncStatus(UpdateSyncStatus.SYNCED);
                customFieldUpdatesStore.insert(customFieldsUpdatesRecord);
            }
        };

        // One edit built from the row's field id, typed value and selected option ids;
        // dispatchUpdate takes it as a list.
        EditCustomField customField = new EditCustomField(
                customFieldsUpdatesRecord.getCustomFieldId(),
                customFieldsUpdatesRecord.getInputtedValue(),
                customFieldsUpdatesRecord.getSelectedOptionsIdsList());

        dispatchUpdate(callback, new ArrayList<>(Collections.singleton(customField)), customFieldsUpdatesRecord);
        throwPendingError();
    }

    @Override
    protected RetryConstraint getRetryConstraint(Throwable throwable, int i, int i1) {
        // The row is read up front because the bad-request branch needs its source, field id and
        // job-details pk.
        CustomFieldsUpdatesRecord customFieldsUpdatesRecord = customFieldUpdatesStore.getById(rowId);

        // Only NetworkException is inspected; any other throwable gets createRetryPolicy.
        if (throwable instanceof NetworkException) {
            ErrorCategory errorCategory = ((NetworkException) throwable).getError();

            // Fail job immediately for Not found categories
            if (errorCategory.isNotFound()) {
                return RetryConstraint.CANCEL;
            }

            // Fail job immediately on bad request; the error code decides whether editing is disabled or the field is removed
            if (errorCategory.isBadRequest()) {
                CustomFieldRecord customFieldRecord = jobDetailsStore.getCustomField(
                        customFieldsUpdatesRecord.getSourceEnum(),
                        customFieldsUpdatesRecord.getCustomFieldId(),
                        customFieldsUpdatesRecord.getJobDetails_pk());

                EditCustomFieldErrorResponse.EditCustomFieldError errorResponse = this.errorCode;
                // CAN_EDIT_FALSE makes the field read-only locally and CUSTOM_FIELD_NOT_FOUND
                // deletes it. A null or other code changes nothing locally, and every bad request
                // still cancels.
                if (errorResponse != null) {
                    if (errorResponse == EditCustomFieldErrorResponse.EditCustomFieldError.CAN_EDIT_FALSE) {
                        customFieldRecord.setCanEdit(false);
                        jobDetailsStore.updateCustomField(customFieldRecord);
                    } else if (errorResponse == EditCustomFieldErrorResponse.EditCustomFieldError.CUSTOM_FIELD_NOT_FOUND) {
                        jobDetailsStore.deleteCustomField(customFieldRecord);
                    }
                }

                return RetryConstraint.CANCEL;
            }
        }
        return createRetryPolicy();
    }

    private void parseErrorCode(String errorMessage) {
        try {
            // Expects a JSON list; only the first element's error is kept, and an empty or null
            // list leaves errorCode as it was.
            List<EditCustomFieldErrorResponse> response = LoganSquare.parseList(errorMessage, EditCustomFieldErrorResponse.class);
            if (response != null && response.size() > 0) {
                errorCode = response.get(0).getError();
            }
        } catch (IOException e) {
            Logger2.error(LOG_TAG, "Exception when trying extract error code", e);
        }
    }

    /**
     * Source Job sends job id and work type, Site sends client and site ids, and Client sends only
     * the client id. A source matching no case sends nothing, so the callback never fires.
     */
    private void dispatchUpdate(ResultCallback<Response<List<EditCustomFieldErrorResponse>>> callback, List<EditCustomField> customField, CustomFieldsUpdatesRecord customFieldsUpdatesRecord) {
        JobDetailsRecord jobDetailsRecord = jobDetailsStore.getJobDetails(jobPk);
        switch (customFieldsUpdatesRecord.getSourceEnum()) {
            case Job:
                customFieldApi.editCustomFields(
                        jobDetailsRecord.getId(),
                        jobDetailsRecord.getWorkType(),
                        customField,
                        callback);
                break;
            case Site:
                customFieldApi.editCustomFieldsByJobId(
                        jobDetailsRecord.getClientId(),
                        jobDetailsRecord.getSiteId(),
                        customField,
                        callback);
                break;
            case Client:
                customFieldApi.editCustomFieldsByJob(
                        jobDetailsRecord.getClientId(),
                        customField,
                        callback);
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void inject(ThorApplication application) {
        JobServiceInjector.JobServiceInjectorHolder.get(application.getAppComponent()).injectUpdateCustomFieldJob(this);
    }
}
