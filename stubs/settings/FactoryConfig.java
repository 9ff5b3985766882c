// Stand-in: alias of com.fasterxml.jackson.databind.cfg.DeserializerFactoryConfig (jackson-databind 2.21).
package settings;

import com.fasterxml.jackson.databind.cfg.DeserializerFactoryConfig;

public class FactoryConfig extends DeserializerFactoryConfig {
}
