package app.resources;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

  /**
   * The value is copied into callers at compile time; recompile them after changing it.
   */
  public static final int layoutId = 2131361794;
}
