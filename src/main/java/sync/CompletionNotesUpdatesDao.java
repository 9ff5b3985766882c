/*
 * Keeps locally edited completion notes as update records and, after each write, publishes the
 * job's current update list to updateSubject, keyed by job pk. insert lets repeated edits reuse
 * the row id of the latest unsynced note. A note that arrives as SYNCED has its text copied onto
 * the job's JobDetailsRecord and its update row removed.
 */
package sync;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.JobDetailsRecord_Table;
import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord;
import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord_Table;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import app.work.repository.JobDetailsRepository;

import fe.f_2;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map.Entry;

public class CompletionNotesUpdatesDao implements updates.CompletionNotesUpdatesDao {
    private final te.b_2<Entry<String, List<CompletionNotesUpdatesRecord>>> updateSubject = te.b_2.K();
    private final JobDetailsRepository jobDetailsDao;

    public CompletionNotesUpdatesDao(JobDetailsRepository jobDetailsDao) {
        this.jobDetailsDao = jobDetailsDao;
    }

    @Override
    public CompletionNotesUpdatesRecord getById(int rowId) {
        return SQLite.c().d(CompletionNotesUpdatesRecord.class).y(CompletionNotesUpdatesRecord_Table.rowId.d(rowId)).u();
    }

    @Override
    public List<CompletionNotesUpdatesRecord> getAllForJob(String jobPk) {
        return SQLite.c().d(CompletionNotesUpdatesRecord.class).y(JobDetailsRecord_Table.pk.d(jobPk)).A(CompletionNotesUpdatesRecord_Table.lastUpdate, true).t();
    }

    @Override
    public f_2<List<CompletionNotesUpdatesRecord>> observeAllForJob(String jobPk) {
        // The lambda checks each entry with keyMatches against jobPk, and Entry::getValue takes
        // out the record list, so callers only handle record lists.
        return updateSubject.m(entry -> keyMatches(jobPk, entry)).q(Entry::getValue).a();
    }

    @Override
    public void delete(CompletionNotesUpdatesRecord updatedNote) {
        updatedNote.delete();

        // Published after the row is removed, so the list reloaded by getAllForJob no longer
        // contains the deleted note.
        updateSubject.g(new SimpleEntry<>(updatedNote.getPk(), getAllForJob(updatedNote.getPk())));
    }

    @Override
    public void insert(CompletionNotesUpdatesRecord updatedNote) {
        // The incoming note takes the row id of the pending note it replaces, so repeated unsynced
        // edits for one job share that row id.
        CompletionNotesUpdatesRecord foundNote = findLatestNote(updatedNote.getPk());
        if (foundNote != null) {
            updatedNote = copyRowId(foundNote, updatedNote);
        }

        // Only unsynced edits get a fresh lastUpdate; a record arriving as SYNCED keeps its own
        // timestamp.
        if (updatedNote.getUpdateSyncStatus() == UpdateSyncStatus.NOT_SYNCED) updatedNote.refreshLastUpdate();

        updatedNote.save();

        // A synced note is saved first; then its text moves to the job record and the update row
        // is deleted, leaving only pending edits here. The row is deleted even when no job record
        // is found.
        if (updatedNote.getUpdateSyncStatus() == UpdateSyncStatus.SYNCED) {
            JobDetailsRecord jobDetailsRecord = this.jobDetailsDao.getJobDetails(updatedNote.getPk());
            if (jobDetailsRecord != null) {
                jobDetailsRecord.setCompletionNotes(updatedNote.getCompletionNotes());
                jobDetailsRecord.save();
            }
            updatedNote.delete();
        }
        updateSubject.g(new SimpleEntry<>(updatedNote.getPk(), getAllForJob(updatedNote.getPk())));
    }

    private static Boolean keyMatches(String internalId, Entry entry) {
        return ((String) entry.getKey()).contentEquals(internalId);
    }

    private CompletionNotesUpdatesRecord copyRowId(CompletionNotesUpdatesRecord dbNote, CompletionNotesUpdatesRecord updatedNote) {
        updatedNote.setRowId(dbNote.getRowId());
        return updatedNote;
    }

    private CompletionNotesUpdatesRecord findLatestNote(String internalId) {
        List<CompletionNotesUpdatesRecord> existingNotes = SQLite.c()
                .d(CompletionNotesUpdatesRecord.class)
                .y(JobDetailsRecord_Table.pk.d(internalId))
                .v(CompletionNotesUpdatesRecord_Table.syncStatus.d(UpdateSyncStatus.NOT_SYNCED))
                .A(CompletionNotesUpdatesRecord_Table.lastUpdate, true)
                .t();
        // Returns the last element of the job's NOT_SYNCED notes as ordered by lastUpdate, or null
        // when there are none; for example, notes ordered A then B give B.
        if (existingNotes.size() > 0)
            return existingNotes.get(existingNotes.size() - 1);
        else
            return null;
    }
}
