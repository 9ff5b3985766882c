/*
 * Serializable class with no fields or methods of its own.
 */
package databind;

import java.io.Serializable;

public class EmptySerializable implements Serializable
{
}
