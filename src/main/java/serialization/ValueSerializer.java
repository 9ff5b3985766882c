/*
 * Abstract serializable base extending SerializerBase, with a protected constructor and an empty
 * concrete nested subclass.
 */
package serialization;

import java.io.Serializable;

import core.SerializerBase;

public abstract class ValueSerializer extends SerializerBase
    implements Serializable
{
    public static final class DefaultValueSerializer
    extends ValueSerializer
    {
    }

	  protected ValueSerializer() {
	    }
	
}
