package app.session

/**
 * The app component's connectivity checker.
 */
interface ConnectivityChecker : session.ConnectivityChecker
