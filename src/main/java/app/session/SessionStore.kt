package app.session

/**
 * The connectivity checker seen as the session's network state.
 */
interface SessionStore : network.SessionProvider
