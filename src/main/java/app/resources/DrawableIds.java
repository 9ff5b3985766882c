/*
 * Java inlines these four compile-time int constants into callers, so edits need callers
 * recompiled.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

  public static final int drawableId1 = 2130837505;

  public static final int drawableId2 = 2130837506;

  public static final int drawableId3 = 2130837513;

  public static final int drawableId4 = 2130837514;
}
