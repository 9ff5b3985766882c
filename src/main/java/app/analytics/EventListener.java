/*
 * Declares eight callbacks; onEvent and onSubmit take integer codes plus an Integer-keyed map of
 * string dimensions, and the rest take plain values.
 */
package app.analytics;

import java.util.Map;

public interface EventListener {

  void onEvent(int category, int action, int label, Map<Integer, String> dimensions);

  void onResize(int horizontal, int vertical);

  /**
   * Vertical comes first here, the reverse of onResize.
   */
  void onScroll(int vertical, int horizontal);

  void onStart(int screen, int category, int label);

  void onToggle(boolean state);

  void onSubmit(int category, int action, Map<Integer, String> dimensions);

  void onProgress(int category, int action, int label);

  void onMessage(String message);
}
