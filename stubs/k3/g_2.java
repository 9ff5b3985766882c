// Stand-in: alias of com.fasterxml.jackson.core.JsonParser (jackson-core 2.x), with b_2 for JsonParser.NumberType.
package k3;

import com.fasterxml.jackson.core.JsonParser;

public abstract class g_2 extends JsonParser {

    /** JsonParser.NumberType, under the names the code uses. */
    public enum b_2 {
        INT, LONG, BIG_INTEGER, FLOAT, DOUBLE
    }
}
