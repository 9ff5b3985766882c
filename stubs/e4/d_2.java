// Stand-in: alias of com.fasterxml.jackson.databind.type.TypeFactory (jackson-databind 2.21).
package e4;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.util.LookupCache;

public class d_2 extends TypeFactory {

    protected d_2(LookupCache<Object, JavaType> typeCache) {
        super(typeCache);
    }
}
