// Stand-in: alias of com.fasterxml.jackson.databind.deser.DeserializerFactory (jackson-databind 2.21).
package u3;

import com.fasterxml.jackson.databind.deser.DeserializerFactory;

public abstract class f_2 extends DeserializerFactory {
}
