/*
 * Creates a new b_2 wrapper for the given class on each call.
 */
package x3;

public class c_2 {

	private static final f4.a_2 a = g_2.a();

	static b_2 a(Class<?> cls)
	{
		return new b_2(cls);
	}
}
