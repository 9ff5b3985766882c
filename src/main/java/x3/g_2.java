/*
 * Keeps one shared instance of the nested a_2, returned by a(), whose constructor is reachable
 * only within this package.
 */
package x3;

import java.io.Serializable;

public abstract class g_2
{
    protected final static f4.a_2 a = new a_2();

    public static f4.a_2 a() { return a; }

	public static class a_2
		implements f4.a_2, Serializable
	{
		a_2() { }
	}
}
