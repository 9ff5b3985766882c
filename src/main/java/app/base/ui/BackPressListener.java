/*
 * Declares a single boolean back-press callback for implementers.
 */
package app.base.ui;

public interface BackPressListener {
    boolean onBackPressed2();
}
