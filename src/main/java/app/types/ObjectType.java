/*
 * Serializer base bound to Object.class, adding no behavior of its own.
 */
package app.types;

import app.serialization.StdSerializerBase;

public class ObjectType extends StdSerializerBase<Object> {

    public ObjectType() {
        super(Object.class);
    }
}
