// Stand-in: alias of com.fasterxml.jackson.databind.jsontype.SubtypeResolver (jackson-databind 2.21).
package y3;

import com.fasterxml.jackson.databind.jsontype.SubtypeResolver;

public abstract class b_2 extends SubtypeResolver {
}
