// Stand-in: alias of com.fasterxml.jackson.databind.node.JsonNodeFactory (jackson-databind 2.21).
package a4;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;

public class a_2 extends JsonNodeFactory {

    /** instance */
    public static final a_2 j = new a_2();

    protected a_2() {
    }
}
