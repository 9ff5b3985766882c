package databind;

import java.io.Serializable;
import java.lang.reflect.Type;

public abstract class ResolvedType
        extends com.fasterxml.jackson.core.type.ResolvedType
        implements Serializable, Type
{
    /** Hash of the raw class name plus the extra hash passed to the constructor. */
    protected final int hash;

    protected final Class<?> rawClass;

    protected final Object valueHandler;

    protected final Object typeHandler;

    protected final boolean asStatic;

    protected ResolvedType(Class<?> raw, int addHash,
                        Object valueHandler, Object typeHandler, boolean asStatic)
    {
        rawClass = raw;
        // hashCode() is final and returns this value. Subclass equals must therefore only match
        // types with the same raw class name and addHash.
        hash = raw.getName().hashCode() + addHash;
        this.valueHandler = valueHandler;
        this.typeHandler = typeHandler;
        this.asStatic = asStatic;
    }

    /**
     * Returns the text that {@link #appendSignature} writes into a new builder.
     */
    public String toCanonical() {
        // 40 is only the initial capacity, and longer signatures grow the builder.
        StringBuilder sb = new StringBuilder(40);
        appendSignature(sb);
        return sb.toString();
    }

    public abstract StringBuilder appendSignature(StringBuilder sb);

    @Override
    public abstract boolean equals(Object o);

    @Override
    public final int hashCode() { return hash; }
}
