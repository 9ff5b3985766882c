/*
 * Abstract base with only a protected constructor and an empty nested interface a_2.
 */
package x3;

public abstract class j_2
{
	protected j_2() { }

	public interface a_2 {
	}
}
