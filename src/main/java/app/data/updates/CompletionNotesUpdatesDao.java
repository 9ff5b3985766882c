/*
 * Declares the store for completion-note update records: fetch one by int id, list or observe a
 * job's records by string id, insert, and delete.
 */
package app.data.updates;

import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord;

import fe.f_2;

import java.util.List;

public interface CompletionNotesUpdatesDao {
    CompletionNotesUpdatesRecord getById(int id);
    List<CompletionNotesUpdatesRecord> getAllForJob(String id);
    f_2<List<CompletionNotesUpdatesRecord>> observeAllForJob(String jobId);
    void insert(CompletionNotesUpdatesRecord model);
    void delete(CompletionNotesUpdatesRecord model);
}
