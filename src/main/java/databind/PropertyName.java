/*
 * Holds a simple name, passed through f4.b_2.i, and an optional namespace. Equality requires the
 * same runtime class, equal names and equal namespaces, where null matches only null. toString
 * puts a present namespace in braces before the name: namespace "ns" with name "id" gives
 * "{ns}id".
 */
package databind;

import java.io.Serializable;

/**
 * Simple value class used for passing logical name of a property, along with
 * optional namespace.
 */
public class PropertyName
        implements Serializable
{
    /**
     * Shared constant for the empty name without a namespace.
     */
    public final static PropertyName EMPTY = new PropertyName("", null);

    /** Separate instance equal to {@link #EMPTY}. */
    public final static PropertyName EMPTY_ALT = new PropertyName(new String(""), null);

    protected final String simpleName;
    protected final String namespace;

    public PropertyName(String simpleName) { this(simpleName, null); }

    public PropertyName(String simpleName, String namespace) {
        this.simpleName = f4.b_2.i(simpleName);
        this.namespace = namespace;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // Comparing runtime classes means a subclass instance never equals a plain PropertyName,
        // even with identical fields.
        if (o.getClass() != getClass()) return false;

        PropertyName other = (PropertyName) o;

        if (simpleName == null) {
            if (other.simpleName != null) {
                return false;
            }
        } else if (!simpleName.equals(other.simpleName)) {
            return false;
        }
        if (namespace == null) {
            return other.namespace == null;
        }
        // and finally, match by namespace
        return namespace.equals(other.namespace);
    }

    @Override
    public int hashCode() {
        if (namespace == null) {
            return simpleName.hashCode();
        }
        // XOR of the two hashes; with no namespace the name's hash is used alone.
        return namespace.hashCode() ^ simpleName.hashCode();
    }

    @Override
    public String toString() {
        if (namespace == null) {
            return simpleName;
        }
        return "{" + namespace + "}" + simpleName;
    }
}
