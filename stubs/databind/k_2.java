// Stand-in: alias of com.fasterxml.jackson.databind.JsonSerializable.Base (jackson-databind 2.21).
package databind;

import com.fasterxml.jackson.databind.JsonSerializable;

public abstract class k_2 extends JsonSerializable.Base {
}
