/*
 * Serializer base bound to Object.class that also keeps a fixed string key for subclasses to use.
 */
package app.types;

import app.serialization.StdSerializerBase;

public class StringKeyedType extends StdSerializerBase<Object> {

    protected final String key;

    public StringKeyedType(final String key) {
        super(Object.class);
        this.key = key;
    }
}
