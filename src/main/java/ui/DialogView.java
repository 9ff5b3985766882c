/*
 * View contract for a dialog: busy state, messages, a status given by resource id, closing, and
 * visibility of the clear-name control.
 */
package ui;

import app.base.BaseView;

public interface DialogView extends BaseView {

    public void setBusy(boolean flag);
    public void showMessage(String message);
    public void close();
    public void showStatus(int statusResourceId);
    public void setClearNameVisible(boolean flag);

}
