package tracking;

import android.app.Application;
import android.content.res.Resources;
import android.util.Log;

import java.util.Map;

import analytics.AnalyticsTracker;
import analytics.UserIdLogger;
import app.analytics.EventListener;

/**
 * Writes each analytics event to the Android log as its path, sub-path, event and tags, read from
 * the string resources the callers pass; the user id goes to the UserIdLogger.
 */
public class TrackerImpl implements EventListener, AnalyticsTracker {

  private static final String TAG = "Tracker";

  private final Application application;

  private final UserIdLogger userIdLogger;

  public TrackerImpl(Application application, UserIdLogger userIdLogger) {
    this.application = application;
    this.userIdLogger = userIdLogger;
  }

  @Override
  public void onEvent(int path, int subPath, int event, Map<Integer, String> tags) {
    log(text(path) + "/" + text(subPath), event, tags);
  }

  @Override
  public void onResize(int path, int event) {
    log(text(path), event, null);
  }

  @Override
  public void onScroll(int path, int event) {
    log(text(path), event, null);
  }

  @Override
  public void onStart(int path, int subPath, int event) {
    log(text(path) + "/" + text(subPath), event, null);
  }

  @Override
  public void onToggle(boolean state) {
    Log.i(TAG, "toggle: " + state);
  }

  @Override
  public void onSubmit(int path, int event, Map<Integer, String> tags) {
    log(text(path), event, tags);
  }

  @Override
  public void onProgress(int path, int subPath, int event) {
    log(text(path) + "/" + text(subPath), event, null);
  }

  @Override
  public void onMessage(String userId) {
    userIdLogger.setUserId(userId);
  }

  @Override
  public void trackEvent(int path, int event) {
    onResize(path, event);
  }

  @Override
  public void trackWorkEvent(int path, int event) {
    onResize(path, event);
  }

  private void log(String path, int event, Map<Integer, String> tags) {
    StringBuilder line = new StringBuilder(path).append(": ").append(text(event));
    if (tags != null) {
      for (Map.Entry<Integer, String> tag : tags.entrySet()) {
        line.append(", ").append(text(tag.getKey())).append('=').append(tag.getValue());
      }
    }
    Log.i(TAG, line.toString());
  }

  /**
   * Some callers pass a plain number (a status id) where a string resource is expected; such a
   * number is written as it is.
   */
  private String text(int id) {
    try {
      return application.getString(id);
    } catch (Resources.NotFoundException e) {
      return String.valueOf(id);
    }
  }
}
