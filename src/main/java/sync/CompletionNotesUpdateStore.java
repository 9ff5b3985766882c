package sync;

import app.work.repository.JobDetailsRepository;

/**
 * The CompletionNotesUpdatesDao store under the name the app module builds it by.
 */
public class CompletionNotesUpdateStore extends CompletionNotesUpdatesDao {

    public CompletionNotesUpdateStore(JobDetailsRepository jobDetailsDao) {
        super(jobDetailsDao);
    }
}
