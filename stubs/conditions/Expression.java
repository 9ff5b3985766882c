// Stand-in: an SQL expression (DBFlow 4.x IConditional) as the property copies in query.field name it; toString is its SQL.
package conditions;

/**
 * A column or expression of the property copies, usable wherever DBFlow takes a property.
 */
public interface Expression extends property.IProperty {

    @Override
    default String getQuery() {
        return toString();
    }
}
