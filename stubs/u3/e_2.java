// Stand-in: alias of com.fasterxml.jackson.databind.deser.DeserializerCache (jackson-databind 2.21; final, so wrapped).
package u3;

import com.fasterxml.jackson.databind.deser.DeserializerCache;

public final class e_2 {

    private final DeserializerCache cache;

    public e_2() {
        cache = new DeserializerCache();
    }
}
