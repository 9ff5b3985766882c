// Stand-in: alias of com.fasterxml.jackson.databind.cfg.ConfigOverrides (jackson-databind 2.21).
package t3;

import com.fasterxml.jackson.databind.cfg.ConfigOverrides;

public class d_2 extends ConfigOverrides {
}
