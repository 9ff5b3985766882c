/*
 * Modes for adding or editing a part or labour line item, with three predicates that classify
 * them.
 */
package app.invoice.edit;

public enum LineItemMode {
    ADD_FROM_CATALOGUE, ADD_NEW_PART, EDIT_PART, ADD_LABOUR_FROM_CATALOGUE, ADD_LABOUR, EDIT_LABOUR;

    public boolean isNewPart() {
        return (this == ADD_NEW_PART || this == ADD_LABOUR);
    }

    public boolean isPartMode() {
        // Depends on declaration order: only the first three constants count as part modes.
        return (ordinal() < ADD_LABOUR_FROM_CATALOGUE.ordinal());
    }

    public boolean isFromCatalogue() {
        return (this == ADD_FROM_CATALOGUE || this == ADD_LABOUR_FROM_CATALOGUE);
    }
}
