/*
 * Anything that names a query path and exposes it as a Path2.
 */
package query.field;

import conditions.Path2;

import query.Named;

public interface PropertyRef<P extends PropertyRef> extends Named {

    Path2 getPath();
}
