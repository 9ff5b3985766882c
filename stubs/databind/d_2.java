// Stand-in: alias of com.fasterxml.jackson.databind.DatabindContext (jackson-databind 2.21).
package databind;

import com.fasterxml.jackson.databind.DatabindContext;

public abstract class d_2 extends DatabindContext {
}
