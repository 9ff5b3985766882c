package services;

/**
 * The session store as the domain component passes it to the work and job services.
 */
public interface SessionStore extends remote.SessionStore {
}
