// Stand-in: alias of com.fasterxml.jackson.databind.deser.Deserializers (jackson-databind 2.21).
package app.serialization2;

import com.fasterxml.jackson.databind.deser.Deserializers;

public interface Serializers extends Deserializers {
}
