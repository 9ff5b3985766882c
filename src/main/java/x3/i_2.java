/*
 * Prebuilds shared h_2 entries for String, boolean, int and long, each with a null config.
 */
package x3;

import java.io.Serializable;

public class i_2 extends j_2 implements Serializable
{
	protected static final h_2 h = h_2.a(null, e4.a_2.g(String.class),
			c_2.a(String.class));

	protected static final h_2 i;

	protected static final h_2 j;

	protected static final h_2 k;

	protected final f4.d_2<r3.h_2, h_2> g = new f4.d_2<>(16, 64);

	static {
		// With a null config, the h_2 constructor leaves c null in each of these entries.
		Class<Boolean> booleanClass = boolean.class;
		i = h_2.a(null, e4.a_2.g(booleanClass), c_2.a(booleanClass));
		Class<Integer> intClass = int.class;
		j = h_2.a(null, e4.a_2.g(intClass), c_2.a(intClass));
		Class<Long> longClass = long.class;
		k = h_2.a(null, e4.a_2.g(longClass), c_2.a(longClass));
	}
}
