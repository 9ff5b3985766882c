/*
 * Callbacks for an edit dialog's title, its dismissal and per-field text changes.
 */
package app.partedit;

public interface EditDialogListener {

    void onTitle(String title);
    void onDismiss();

    void onFieldChanged(PartDetailsView view, int fieldId, String number);
}
