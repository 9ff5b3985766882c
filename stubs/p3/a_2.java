// Stand-in: alias of com.fasterxml.jackson.core.type.ResolvedType (jackson-core 2.x).
package p3;

import com.fasterxml.jackson.core.type.ResolvedType;

public abstract class a_2 extends ResolvedType {
}
