// Stand-in: alias of com.fasterxml.jackson.databind.DeserializationFeature (jackson-databind 2.21); the code names no constant of it,
// only the class, whose defaults MapperConfig collects.
package databind;

import com.fasterxml.jackson.databind.cfg.ConfigFeature;

public enum g_2 implements ConfigFeature {
    ;

    @Override
    public boolean enabledByDefault() {
        return false;
    }

    @Override
    public int getMask() {
        return 1 << ordinal();
    }

    @Override
    public boolean enabledIn(int flags) {
        return (flags & getMask()) != 0;
    }
}
