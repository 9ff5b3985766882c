/*
 * Holds two fixed annotation class arrays of eight entries each, a cache map, a flag that starts
 * true and a static helper instance.
 */
package x3;

import java.lang.annotation.Annotation;

public class k_2 extends r3.b_2
{
	/**
	 * Shares six classes with j; only this array has s3.b_2 and j3.h_2, and only j has s3.a_2 and
	 * j3.g_2.
	 */
	private final static Class<? extends Annotation>[] i =
		(Class<Annotation>[]) new Class<?>[] { s3.b_2.class, j3.l_2.class, j3.c_2.class, j3.j_2.class,
			j3.h_2.class, j3.k_2.class, j3.b_2.class, j3.f_2.class };

	private final static Class<? extends Annotation>[] j =
		(Class<Annotation>[]) new Class<?>[] { s3.a_2.class, j3.l_2.class, j3.c_2.class, j3.j_2.class,
			j3.k_2.class, j3.b_2.class, j3.f_2.class, j3.g_2.class };

    private static final w3.a_2 k;

    protected transient f4.d_2<Class<?>, Boolean> g = new f4.d_2<>(48, 48);

	protected boolean h = true;

    static {
    	w3.a_2 instance = null;
    	// Any Throwable here, errors included, leaves k null instead of failing class loading, so
    	// code using k must handle null.
    	try {
    		instance = w3.a_2.a();
    	} catch (Throwable ignored) {
    		// left null when the support class is unavailable
    	}
    	k = instance;
    }
}
