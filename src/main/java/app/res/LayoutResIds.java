/*
 * Holds four resource ids as public compile-time int constants.
 */
package app.res;

public final class LayoutResIds {
    public static final int firstResId = 2130969028;
    public static final int secondResId = 2130969160;
    public static final int thirdResId = 2130969295;
    public static final int fourthResId = 2130969297;
}
