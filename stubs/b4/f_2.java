// Stand-in: alias of com.fasterxml.jackson.databind.ser.SerializerFactory (jackson-databind 2.21).
package b4;

import com.fasterxml.jackson.databind.ser.SerializerFactory;

public abstract class f_2 extends SerializerFactory {
}
