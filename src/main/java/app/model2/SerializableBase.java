/*
 * An abstract Serializable base with no members, plus an empty abstract subclass nested inside it.
 */
package app.model2;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {

    public static abstract class DefaultSerializable extends SerializableBase {
    }
}
