// Stand-in: a named column, the common type of the property copies in query.field (the name is unquoted).
package query;

public interface Named {

    String getName();
}
