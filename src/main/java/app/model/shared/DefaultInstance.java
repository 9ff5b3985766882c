/*
 * Holds a single shared final instance of a DefaultSerializable subclass.
 */
package app.model.shared;

import app.model2.SerializableBase;

public final class DefaultInstance extends SerializableBase.DefaultSerializable
{
    public static final DefaultInstance instance = new DefaultInstance();
}
