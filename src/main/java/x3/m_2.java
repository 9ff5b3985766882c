/*
 * Implements j_2.a_2 by holding another j_2.a_2 in g.
 */
package x3;

import java.io.Serializable;

public class m_2 implements j_2.a_2,
		Serializable
{
	final protected j_2.a_2 g;

	public m_2(j_2.a_2 delegate) {
		g = delegate;
	}
}
