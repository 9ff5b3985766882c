package updates;

/**
 * The pending completion-note updates; see {@link app.data.updates.CompletionNotesUpdatesDao}.
 */
public interface CompletionNotesUpdatesDao extends app.data.updates.CompletionNotesUpdatesDao {
}
