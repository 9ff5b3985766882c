package app.work.repository;

import com.briratro.work.data.model.AuthToken;

/**
 * The access token as the database's upgrade path asks for it: whether a user is signed in, and
 * the current token to sync with.
 */
public interface JobRepository {

    boolean isAvailable();

    AuthToken getCurrent();
}
