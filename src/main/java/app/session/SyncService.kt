package app.session

import com.briratro.work.data.model.AuthToken

/**
 * Brings the signed-in session up to date again from its stored token (what the database's open
 * helper calls after rebuilding its tables); the login interactor does it through loginWithToken.
 */
fun interface SyncService {
    fun sync(accessToken: AuthToken)
}
