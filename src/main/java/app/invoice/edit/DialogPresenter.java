/*
 * Shows a field's title and value on a PartDetailsView and toggles its save button; onFieldChanged
 * stores the view, so it must run before onTitle or onDismiss.
 */
package app.invoice.edit;

import app.partedit.EditDialogListener;
import app.partedit.PartDetailsView;

public class DialogPresenter implements EditDialogListener {

    PartDetailsView view;

    @Override
    public void onFieldChanged(PartDetailsView view, int field, String value) {
        setView(view);

        view.setTitle(field);
        view.showNumber(value);

        view.hideSaveButton();
    }

    private void setView(PartDetailsView view) {
        this.view = view;
    }

    @Override
    public void onTitle(String title) {
        view.showName(title);
    }

    @Override
    public void onDismiss() {
        view.showSaveButton();
    }
}
