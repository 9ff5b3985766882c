/*
 * Lists the conflict-resolution choices for schema constraints, including NONE.
 */
package app.db.schema;

public enum ConflictResolution {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE;
}
