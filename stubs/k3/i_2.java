// Stand-in: alias of com.fasterxml.jackson.core.JsonToken (jackson-core 2.x); the constants are the real tokens.
package k3;

import com.fasterxml.jackson.core.JsonToken;

public final class i_2 {

    public static final JsonToken START_OBJECT = JsonToken.START_OBJECT;
    public static final JsonToken END_OBJECT = JsonToken.END_OBJECT;
    public static final JsonToken START_ARRAY = JsonToken.START_ARRAY;
    public static final JsonToken END_ARRAY = JsonToken.END_ARRAY;
    public static final JsonToken VALUE_NULL = JsonToken.VALUE_NULL;

    private i_2() {
    }
}
