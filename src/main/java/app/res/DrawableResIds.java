/*
 * Holds a single drawable resource id as a compile-time int constant.
 */
package app.res;

public final class DrawableResIds {
    public static final int drawableResId = 2131165730;
}
