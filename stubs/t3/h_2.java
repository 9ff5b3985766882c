// Stand-in: alias of com.fasterxml.jackson.databind.cfg.MapperConfig: the base settings and mapper feature bits
// shared by the first commit's config copies (databind.SerializationConfig, databind.DeserializationConfig).
package t3;

import com.fasterxml.jackson.databind.cfg.ConfigFeature;
import com.fasterxml.jackson.databind.cfg.MapperConfig;

public abstract class h_2<T extends h_2<T>> {

    protected final a_2 base;

    protected final int mapperFeatures;

    protected h_2(a_2 base, int mapperFeatures) {
        this.base = base;
        this.mapperFeatures = mapperFeatures;
    }

    /** collectFeatureDefaults */
    public static <F extends Enum<F> & ConfigFeature> int a(Class<F> enumClass) {
        return MapperConfig.collectFeatureDefaults(enumClass);
    }

    /** getAnnotationIntrospector */
    public r3.b_2 b() {
        return base.a();
    }
}
