/*
 * Shows a job's completion notes in a NotesView and switches its loading indicator on or off.
 * removeJob stores the job's status and details, then shows the newest local note update, falling
 * back to the notes on the details record, and then works out the loading state again. For jobs
 * that are not past, addJob registers handlers on three streams: detail changes, note updates and
 * sync state. Detail and note changes re-run removeJob, and a SYNCING state forces loading on.
 * showList must supply a view before any of these run, because every path writes to it; onResume
 * passes null.
 */
package jobdetails;

import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord;

import app.work.repository.JobDetailsRepository;
import app.data.updates.CompletionNotesUpdatesDao;
import app.util2.StringUtils;
import app.jobsync.SyncManager;
import notes.NotesView;
import oe.i_2;
import app.contracts.WorkFilterContract;
import app.ui.callbacks.JobListView;

import java.util.List;

public class CompletionNotesPresenter implements JobListView {

    private JobDetailsRepository repository;
    private CompletionNotesUpdatesDao completionNotesRepository;
    private WorkFilterContract workFilterContract;

    i_2 subscriptions;

    fe.i_2 scheduler = he.a_2.b();

    private NotesView view;
    private WorkInfo jobDetails;
    private SyncManager eventBus;
    private Work.WorkState jobStatus;

    public CompletionNotesPresenter(JobDetailsRepository jobDetailsRepository,
                                    CompletionNotesUpdatesDao completionNotesUpdatesDao,
                                    SyncManager boxBusProvider,
                                    WorkFilterContract workFilterContract) {
        this.repository = jobDetailsRepository;
        this.completionNotesRepository = completionNotesUpdatesDao;
        this.eventBus = boxBusProvider;
        this.workFilterContract = workFilterContract;
    }

    /**
     * Treats the last element as the newest update, so it relies on the order the DAO returns; for
     * example, records [a, b] yield b's notes. An empty list yields null, which tells showNotes to
     * use the details record instead.
     */
    private String latestNotes(List<CompletionNotesUpdatesRecord> completionNotesUpdates) {
        if (completionNotesUpdates.size() == 0) {
            return null;
        } else {
            //there is at least one record
            return completionNotesUpdates.get(completionNotesUpdates.size() - 1)
                    .getCompletionNotes();
        }
    }

    private void onPastJob() {
        if (jobStatus == Work.WorkState.PAST) {
            view.showLoading();
        }
    }

    /**
     * Loading is shown when canEdit returns true, meaning the job is past or the filter reports
     * the details record as not editable; in every other case it is hidden.
     */
    private void refreshNotesState() {
        if (canEdit()) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    /**
     * A past job returns before the repository lookup, so the details record is read only for jobs
     * that are not past; jobDetails must already be set by removeJob.
     */
    private boolean canEdit() {
        if (jobStatus == Work.WorkState.PAST) {
            return true;
        }
        JobDetailsRecord detailsRecord = repository.getJobDetails(jobDetails.getWorkPk());

        return !workFilterContract.isEditable(detailsRecord);
    }

    /**
     * Any state other than SYNCING runs the same checks removeJob ends with, so loading can be
     * hidden again once the sync finishes.
     */
    private void onLockEvent(SyncManager.SyncState syncState) {
        if (syncState == SyncManager.SyncState.SYNCING) {
            view.showLoading();
        } else {
            onPastJob();
            refreshNotesState();
        }
    }

    private void showNotes(JobDetailsRecord details,
                           List<CompletionNotesUpdatesRecord> completionNotesUpdates) {
        // Local updates take priority: the details record's notes are used only when there are no
        // update records.
        String text = latestNotes(completionNotesUpdates);
        if (text == null) {
            text = details.getCompletionNotes();
        }
        // The note text and the empty indicator both come from the same trimOrEmpty result, so
        // they always agree.
        view.setNoteText(StringUtils.trimOrEmpty(text));
        view.setEmptyVisible(StringUtils.trimOrEmpty(text).isEmpty());
    }

    @Override
    public void onResume() {
        // Calls b() on any existing holder and clears the field, then detaches the view by passing
        // null to showList.
        if (subscriptions != null) {
            subscriptions.b();
            subscriptions = null;
        }
        showList(null);
    }

    @Override
    public void addJob(WorkInfo jobDetails) {
        // jobStatus is the value removeJob stored last; if removeJob has not run yet it is null,
        // which is not PAST, so subscriptions are made. The lambdas capture this method's
        // jobDetails parameter, not the field.
        if (jobStatus != Work.WorkState.PAST) {
            subscriptions = new i_2();
            subscriptions.a(repository.observeChanges(jobDetails.getWorkPk(), JobDetailsRecord.class)
                    .s(scheduler)
                    .y(list -> onDetailsLoaded(jobDetails, list)));
            subscriptions.a(completionNotesRepository.observeAllForJob(jobDetails.getWorkPk())
                    .s(scheduler)
                    .y(list -> onNotesUpdated(jobDetails, list)));
            subscriptions.a(eventBus.observeSync(jobDetails.getWorkPk())
                    .s(scheduler)
                    .y(syncState -> onLockEvent(syncState)));
        }
    }

    @Override
    public void removeJob(WorkInfo details) {
        // Status and details must be stored before showNotes and refreshNotesState, because
        // canEdit reads both fields.
        jobStatus = details.getWorkTypeStatus();
        jobDetails = details;
        showNotes(repository.getJobDetails(jobDetails.getWorkPk()),
                completionNotesRepository.getAllForJob(jobDetails.getWorkPk()));
        onPastJob();
        refreshNotesState();
    }

    /**
     * The emitted list is ignored; removeJob reads the details and notes again from the
     * repositories.
     */
    private void onDetailsLoaded(WorkInfo jobDetails, List<JobDetailsRecord> list) {
        removeJob(jobDetails);
    }

    private void onNotesUpdated(WorkInfo jobDetails,
                                List<CompletionNotesUpdatesRecord> updatesRecordList) {
        removeJob(jobDetails);
    }

    @Override
    public void onEmpty() {
        // For past jobs the editor is never opened.
        if (jobStatus != Work.WorkState.PAST) {
            view.openNoteEditor();
        }
    }

    @Override
    public void showList(NotesView view) {
        this.view = view;
    }
}
