/*
 * Fetches the details of one work record from the server on a background thread and reports the
 * outcome through a subject returned to the caller. startFetch() records the key, creates
 * resultSubject and starts runFetch(). runFetch() skips the request when all custom fields are
 * already stored or the key was fetched recently; otherwise it opens a sync with SyncManager,
 * resolves the record and calls WorkService. A successful response saves the details and custom
 * fields, closes the sync, marks the key fetched, starts the file download and hands over to
 * AnswerSyncer, whose callbacks report SUCCESS. syncIndex, currentJobKey and resultSubject belong
 * to the latest fetch on the instance, while lastFetchTimes is shared by all instances.
 */
package app.jobsync;

import app.callback2.ResultCallback;
import app.download2.DocumentsDownloaderController;
import app.error.ErrorCategory;
import app.questions.sync.AnswerSyncer;
import app.util2.CommonUtils;
import app.util2.Logger2;
import app.work.repository.JobDetailsRepository;
import app.work.repository.WorkRecordRepository;

import com.briratro.work.common.errors.WorkRecordNotFoundException;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.DetailsBase;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.network.error.NetworkException;

import fe.f_2;
import fe.l_2;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import s0.g_2;

import te.c_2;

import work.api.WorkService;

import zc.h_2;

public class FetchSingleJobUseCase {

    private final JobDetailsRepository detailsStore;
    private final SyncManager syncManager;
    private WorkService jobApi;
    private DocumentsDownloaderController recordNotifier;
    private WorkRecordRepository localStore;
    private final AnswerSyncer retryScheduler;
    private int syncIndex;
    private c_2<FetchResult> resultSubject = null;
    /**
     * Last fetch time in milliseconds per job key, shared by every instance and guarded by the
     * class lock in isRecentlyFetched().
     */
    private static Map<String, Long> lastFetchTimes = new HashMap();
    private String currentJobKey = null;


    public FetchSingleJobUseCase(
        JobDetailsRepository detailsStore,
        SyncManager syncManager,
        WorkService jobApi,
        DocumentsDownloaderController recordNotifier,
        WorkRecordRepository localStore,
        AnswerSyncer retryScheduler) {
        this.detailsStore = detailsStore;
        this.syncManager = syncManager;
        this.jobApi = jobApi;
        this.recordNotifier = recordNotifier;
        this.localStore = localStore;
        this.retryScheduler = retryScheduler;
    }

    /**
     * Failures reported by AnswerSyncer are logged as a NetworkException, but the fetch still ends
     * with SUCCESS.
     */
    private kotlin.Unit onFetchError(String error, ErrorCategory category) {
        Logger2.exception("FetchSingleJobUseCase", new NetworkException(category));
        notifySuccess();
        return null;
    }

    private void runFetch(String key, boolean force, boolean shouldSkipRecent, WorkRecord result) {
        // This check runs before startSync(), so a skipped fetch never registers a pending sync;
        // the recent check comes after startSync() and therefore closes the sync itself.
        if (shouldSkipFetch(key, force)) {
            notifySuccess();
            return;
        }

        syncIndex = syncManager.startSync(key);

        if (skipIfRecent(shouldSkipRecent)) {
            notifySuccess();
            return;
        }

        fetchOrLookup(result, key);
    }

    /**
     * Pushes the result followed by e(), and does nothing while no fetch has created a subject.
     */
    private void notifyNotFound() {
        if (resultSubject != null) {
            resultSubject.g(FetchResult.NOT_FOUND);
            resultSubject.e();
        }
    }

    private void notifySuccess() {
        if (resultSubject != null) {
            resultSubject.g(FetchResult.SUCCESS);
            resultSubject.e();
        }
    }

    private void setCurrentJobKey(String key) {
        this.currentJobKey = key;
        CommonUtils.requireAll(key);
    }

    /**
     * Returns true on failure: if any field fails CustomField.allValid, nothing from this group is
     * saved.
     */
    private boolean saveDetailsIfAny(String workKey, WorkOwnerType objectType, List<CustomField> detailsData) {
        boolean isError = false;
        if (!CustomField.allValid(detailsData)) {
            isError = true;
        } else {
            detailsStore.saveCustomFields(objectType, workKey, detailsData);
        }
        return isError;
    }

    private void subscribeResult() {
        // A new subject is created for each fetch and replaces the earlier one in the field.
        this.resultSubject = c_2.K();

        f_2<FetchResult> result = this.resultSubject;

        // The attached observer ignores results; on either terminal callback it logs and calls its
        // own b().
        result.w(newUnsubscribeObserver());
    }

    private f_2<FetchResult> startFetch(WorkRecord result, String key, boolean force, boolean shouldSkipRecent) {
        setCurrentJobKey(key);

        subscribeResult();

        // The subject is returned without waiting; results are pushed later from this thread or
        // from the WorkService and AnswerSyncer callbacks.
        Thread t = new Thread(() -> runFetch(key, force, shouldSkipRecent, result));
        t.start();

        return this.resultSubject;
    }

    private void fetchDetails(WorkRecord result) {
        Long workId = result.getId();
        WorkType workType = result.getWorkType();
        jobApi.fetchJobDetails(
            workId,
            workType,
            new ResultCallback<DetailsBase>() {
                @Override
                public void onFailure(String error, ErrorCategory category) {
                    onError(error, category);
                }

                @Override
                public void onSuccess(String pk, DetailsBase details) {
                    // The pk argument of the callback is ignored; the key comes from the record
                    // that was requested.
                    onDetailsLoaded(result.getPk(), workType, details);
                }
            });
    }

    private void fetchOrLookup(WorkRecord result, String key) {
        // fetchByKey() passes null here, so the record is then looked up by key; fetchById()
        // already has the record.
        if (result == null) {
            fetchStoredRecord(key);
        } else {
            fetchDetails(result);
        }
    }

    private void fetchStoredRecord(String key) {
        WorkRecord localResult = localStore.getByPk(key);

        if (localResult != null) {
            fetchDetails(localResult);
        } else {
            notifyNotFound();
        }
    }

    private void onError(String error, ErrorCategory category) {
        Logger2.debug("FetchSingleJobUseCase", "Error " + category.name() + ", msg " + error);

        // An AUTHENTICATION_ERROR closes the sync with success = true, which SyncManager turns
        // into ConnectionState.ONLINE; every other category turns it into OFFLINE.
        switch (category) {
            case AUTHENTICATION_ERROR:
                syncManager.finishSync(syncIndex, true);
                break;
            default:
                syncManager.finishSync(syncIndex, false);
        }

        if (resultSubject != null) {
            resultSubject.d(new NetworkException(category));
        }
    }

    private void onDetailsLoaded(String workKey, WorkType workType, DetailsBase details) {
        // The work type from the record is copied onto the details before they are stored.
        details.jobDetails.setWorkType(workType);
        detailsStore.save(details.jobDetails);

        // Fails with SERVER_ERROR when any custom-field group is invalid; the job details saved
        // just above stay stored.
        if (hasSaveFailure(workKey, details)) {
            resultSubject.d(new NetworkException(ErrorCategory.SERVER_ERROR));
            syncManager.finishSync(syncIndex, false);
        } else {
            // On success the result is not pushed here; scheduleRetry() ends the fetch once
            // AnswerSyncer calls back.
            syncManager.finishSync(syncIndex, true);
            detailsStore.markFetched(workKey);
            recordNotifier.downloadFiles(Collections.singletonList(workKey));
            scheduleRetry(workKey);
        }
    }

    private boolean hasAllCustomFields(final String key) {
        JobDetailsRecord record = this.detailsStore.get(key);

        // Sums the stored Job, Client and Site fields and compares the sum with the expected
        // total: 2 + 1 + 0 = 3 against a total of 3 gives true. A missing details record gives
        // false.
        return record != null && g_2.m0(new WorkOwnerType[]{WorkOwnerType.Job, WorkOwnerType.Client, WorkOwnerType.Site})
            .g0(customFieldsKinds -> countCustomFields(record, customFieldsKinds))
            .h0(Integer::intValue).sum() >= record.getTotalNumberCustomFields();
    }

    private boolean skipIfRecent(boolean shouldFetch) {
        if (isRecentlyFetched(shouldFetch)) {
            // The sync opened in runFetch() is closed as successful because no request is made.
            syncManager.finishSync(syncIndex, true);
            return true;
        }

        return false;
    }

    // A job counts as recently fetched within two minutes of its last fetch.
    private synchronized boolean isRecentlyFetched(boolean shouldFetch) {
        long nowMillis = new Date().getTime();

        boolean recentlyFetched;
        // The class lock is needed because lastFetchTimes is static, while the method's own lock
        // covers only this instance.
        synchronized (FetchSingleJobUseCase.class) {
            // A key never fetched counts from 0, so it is never recent. A key fetched 90 s ago
            // gives 90000 < 120000, so it is recent.
            long lastFetch = lastFetchTimes.get(currentJobKey) != null ? lastFetchTimes.get(currentJobKey) : 0;
            recentlyFetched = nowMillis - lastFetch < 1000 * 60 * 2;

            // The time is stored on every call, including calls that go on to fetch, so each check
            // restarts the two-minute window.
            lastFetchTimes.put(currentJobKey, nowMillis);
        }

        // With shouldFetch true the answer is always false, and that is what BulkJobFetcher
        // passes; fetchByKeyDefault() passes false, so its fetches can be skipped.
        return !shouldFetch ? recentlyFetched : false;
    }

    private boolean hasSaveFailure(String workKey, DetailsBase details) {
        // Short-circuits: once the Job group is invalid, the Client and Site fields are not saved.
        return saveDetailsIfAny(workKey, WorkOwnerType.Job, details.jobFields) ||
            saveDetailsIfAny(workKey, WorkOwnerType.Client, details.clientFields) ||
            saveDetailsIfAny(workKey, WorkOwnerType.Site, details.siteFields);
    }

    public f_2<FetchResult> fetchById(long workId, boolean force, boolean shouldSkipRecent) {
        WorkRecord record = localStore.getById(workId);

        if (record != null) {
            return startFetch(record, record.getPk(), force, shouldSkipRecent);
        }

        // For an unknown id, f_2.l() with a WorkRecordNotFoundException is returned straight away,
        // and no thread, subject or sync is created.
        return f_2.l(new WorkRecordNotFoundException());
    }

    public f_2<FetchResult> fetchByKeyDefault(String key) {
        return fetchByKey(key, false, false);
    }

    public f_2<FetchResult> fetchByKey(String key, boolean force, boolean shouldSkipRecent) {
        return startFetch(null, key, force, shouldSkipRecent);
    }

    public boolean hasFailed() {
        // NOT_FOUND counts as failed; having no subject, or no value from M(), counts as not
        // failed.
        if (resultSubject == null) {
            return false;
        }

        FetchResult result = resultSubject.M();
        return result != null && result != FetchResult.SUCCESS;
    }

    private Integer countCustomFields(JobDetailsRecord record, WorkOwnerType kinds) {
        return this.detailsStore.getCustomFields(kinds, record.getPk()).size();
    }

    public enum FetchResult {
        SUCCESS, NOT_FOUND
    }

    private void scheduleRetry(String workKey) {
        // Both callbacks end the fetch with SUCCESS, so the pushed outcome is decided by the
        // details request alone.
        retryScheduler.uploadAnswers(workKey, this::onTimeout, this::onFetchError);
    }

    private l_2<FetchResult> newUnsubscribeObserver() {
        return new l_2<FetchResult>() {
            @Override
            public void e() {
                Logger2.debug("FetchSingleJobUseCase", "Unsubscribing onComplete " + currentJobKey + " | " + this);
                b();
            }

            @Override
            public void d(Throwable e) {
                Logger2.debug("FetchSingleJobUseCase", "Unsubscribing onError " + currentJobKey + " | " + this);
                b();
            }

            @Override
            public void g(FetchResult args) {

            }
        };
    }

    private boolean shouldSkipFetch(String key, boolean force) {
        // Skipping needs force to be true and every expected custom field already stored; with
        // force false the request is always attempted.
        return force && hasAllCustomFields(key);
    }

    private kotlin.Unit onTimeout() {
        notifySuccess();
        return null;
    }
}
