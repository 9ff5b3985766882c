package analytics;

/**
 * Records one analytics event: a path and an event, both string resource ids.
 */
public interface AnalyticsTracker {

  void trackEvent(int path, int event);

  void trackWorkEvent(int path, int event);
}
