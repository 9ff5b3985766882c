// Stand-in: alias of com.fasterxml.jackson.databind.util.TokenBuffer (jackson-databind 2.21).
package f4;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.util.TokenBuffer;

public class g_2 extends TokenBuffer {

    public g_2(ObjectCodec codec, boolean hasNativeIds) {
        super(codec, hasNativeIds);
    }
}
