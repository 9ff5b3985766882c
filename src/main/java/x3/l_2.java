/*
 * Abstract class exposing g, a shared anonymous instance that overrides nothing.
 */
package x3;

public abstract class l_2 extends r3.b_2
{
	public static final l_2 g = new l_2()
	{
	};
}
