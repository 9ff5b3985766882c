/*
 * Callbacks for cancel, done, name changes and view actions during part editing.
 */
package app.partedit;

public interface PartEditListener {

    void onCancel();

    void onDone();

    void onNameChanged(String name);

    void onAction(PartEditView view, int action);

}
