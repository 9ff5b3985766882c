// Stand-in: alias of com.fasterxml.jackson.core.JsonFactory (jackson-core 2.x).
package k3;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.ObjectCodec;

public class d_2 extends JsonFactory {

    /** The codec, as JsonFactory's _objectCodec. */
    protected ObjectCodec l;

    public d_2(ObjectCodec codec) {
        super(codec);
        l = codec;
    }

    @Override
    public d_2 setCodec(ObjectCodec codec) {
        super.setCodec(codec);
        l = codec;
        return this;
    }

    /** getCodec */
    public ObjectCodec x() {
        return getCodec();
    }

    /** requiresPropertyOrdering */
    public boolean y() {
        return requiresPropertyOrdering();
    }

    /** setCodec */
    public d_2 z(ObjectCodec codec) {
        return setCodec(codec);
    }
}
