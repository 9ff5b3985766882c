/*
 * Per-field rules that decide visibility and editability from the line-item mode and the modified
 * flag.
 */
package app.invoice.edit;

import app.partedit.PartField;

public interface PartValidator {
    boolean isFieldEditable(PartField field, LineItemMode workState, boolean modified);

    boolean isFieldVisible(PartField field, LineItemMode workState, boolean modified);
}
