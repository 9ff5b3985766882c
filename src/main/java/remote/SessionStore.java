package remote;

/**
 * The session store that the data module hands to every network repository.
 */
public interface SessionStore extends work.api.SessionStore {
}
