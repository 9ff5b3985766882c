/*
 * Both constants are compile-time values that Java copies into each caller.
 */
package app.resources;

/**
 * String resource ids.
 */
public final class StringIds {

  public static final int stringId1 = 2131820719;

  public static final int stringId2 = 2131820720;
}
