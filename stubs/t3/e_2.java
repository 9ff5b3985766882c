// Stand-in: alias of com.fasterxml.jackson.databind.cfg.ContextAttributes (jackson-databind 2.21).
package t3;

import com.fasterxml.jackson.databind.cfg.ContextAttributes;

public abstract class e_2 extends ContextAttributes {
}
