/*
 * Lists the collation choices a schema column can name, including NONE.
 */
package app.db.schema;

public enum Collation {
    NONE, BINARY, NOCASE, RTRIM, LOCALIZED, UNICODE;
}
