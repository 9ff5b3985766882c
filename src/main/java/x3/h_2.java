/*
 * Pairs a config, a type, a class wrapper and a value list; a() builds one with an empty list.
 */
package x3;

import java.util.Collections;
import java.util.List;

public class h_2 extends r3.c_2
{
    private final static Class<?>[] f = new Class[0];

    protected final t3.h_2<?> b;
    protected final r3.b_2 c;

    protected final b_2 d;
    protected List<Object> e;

    protected h_2(t3.h_2<?> config,
    		r3.h_2 type, b_2 cls, List<Object> values)
    {
    	super(type);
    	b = config;
    	// Without a config, c stays null instead of coming from config.b().
    	if (config == null) {
    		c = null;
    	} else {
    		c = config.b();
    	}
    	d = cls;
    	e = values;
    }

    public static h_2 a(t3.h_2<?> config, r3.h_2 type, b_2 cls)
    {
		return new h_2(config, type, cls, Collections.emptyList());
    }
}
