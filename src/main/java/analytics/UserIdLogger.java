package analytics;

/**
 * Attaches the signed-in user's id to crash reports.
 */
public interface UserIdLogger {

    void setUserId(String userId);
}
