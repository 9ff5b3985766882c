// Stand-in: alias of com.fasterxml.jackson.databind.JsonDeserializer (jackson-databind 2.21).
package binding;

import com.fasterxml.jackson.databind.JsonDeserializer;

public abstract class ValueDeserializer<T> extends JsonDeserializer<T> {
}
