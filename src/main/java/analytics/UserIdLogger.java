package analytics;

/**
 * Attaches the signed-in user's id to what the app reports from then on.
 */
public interface UserIdLogger {

  void setUserId(String userId);
}
