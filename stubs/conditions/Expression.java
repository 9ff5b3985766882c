// Stand-in: an SQL expression (DBFlow 4.x IConditional) as the property copies in query.field name it; toString is its SQL.
package conditions;

public interface Expression {
}
