package session;

/**
 * The connectivity checker seen as the session's network state.
 */
public interface SessionState extends app.session.SessionStore {
}
