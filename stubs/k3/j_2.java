// Stand-in: alias of com.fasterxml.jackson.core.ObjectCodec (jackson-core 2.x).
package k3;

import com.fasterxml.jackson.core.ObjectCodec;

public abstract class j_2 extends ObjectCodec {
}
