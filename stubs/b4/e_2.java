// Stand-in: alias of com.fasterxml.jackson.databind.ser.SerializerCache (jackson-databind 2.21; final, so wrapped).
package b4;

import com.fasterxml.jackson.databind.ser.SerializerCache;

public final class e_2 {

    private final SerializerCache cache;

    public e_2() {
        cache = new SerializerCache();
    }
}
