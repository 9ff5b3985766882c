package app.analytics;

import analytics.UserIdLogger;

/**
 * The user id logger under the name its implementations use; see {@link UserIdLogger}.
 */
public interface Logger2 extends UserIdLogger {
}
