package app.resources;

/**
 * View resource ids.
 */
public final class ViewIds {

  /**
   * A static final int is inlined into callers, so changing it means recompiling them.
   */
  public static final int viewId = 2131230944;
}
