package app.fieldupdates;

import app.analytics.EventListener;
import app.data.updates.CompletionNotesUpdatesDao;
import app.jobs.UpdateCompletionNotesJob;
import app.sync.UpdateCompletionNotesInfo;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord;

import sync.Context2;

/**
 * Completion notes edits: each edit is stored as an update row, and sync queues the job that
 * sends the last stored row of that work.
 */
public class FieldSyncer implements FieldUpdater {

    private final CompletionNotesUpdatesDao notesStore;
    private final Context2 jobManager;
    private final EventListener eventListener;
    private CompletionNotesUpdatesRecord lastUpdate;

    public FieldSyncer(CompletionNotesUpdatesDao notesStore, Context2 jobManager, EventListener eventListener) {
        this.notesStore = notesStore;
        this.jobManager = jobManager;
        this.eventListener = eventListener;
    }

    @Override
    public void updateValue(String workPk, String value) {
        CompletionNotesUpdatesRecord record = new CompletionNotesUpdatesRecord(workPk).withCompletionNotes(value);
        record.refreshLastUpdate();
        // The row id is read after the insert, which assigns it.
        notesStore.insert(record);
        lastUpdate = record;
    }

    @Override
    public void sync(WorkInfo work) {
        if (lastUpdate != null && lastUpdate.getPk().equals(work.getWorkPk())) {
            jobManager.addJobInBackground(new UpdateCompletionNotesJob(
                    new UpdateCompletionNotesInfo(lastUpdate.getRowId(), work.getWorkPk())));
        }
    }
}
