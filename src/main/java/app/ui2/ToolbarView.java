/*
 * View contract for closing itself, showing an error message and setting a title.
 */
package app.ui2;

import app.base.BaseView;

public interface ToolbarView extends BaseView {
    void dismiss();

    void showError(String message);

    void setTitle(String title);
}
