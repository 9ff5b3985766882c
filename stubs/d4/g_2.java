// Stand-in: alias of com.fasterxml.jackson.databind.ser.std.NullSerializer, whose copy is
// app.serialization.NullSerializer; i is its instance.
package d4;

import app.serialization.NullSerializer;

public final class g_2 {

    public static final NullSerializer i = NullSerializer.instance;

    private g_2() {
    }
}
