/*
 * Abstract, Serializable subclass of a_2 that adds no members.
 */
package x3;

import java.io.Serializable;

public abstract class e_2 extends a_2 implements Serializable
{
}
