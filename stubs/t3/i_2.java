// Stand-in: alias of com.fasterxml.jackson.databind.cfg.MapperConfigBase, the copy-on-change base of the first
// commit's config copies.
package t3;

import com.fasterxml.jackson.databind.cfg.ConfigFeature;

public abstract class i_2<F extends Enum<F> & ConfigFeature, T extends i_2<F, T>> extends h_2<T> {

    protected final y3.b_2 subtypeResolver;

    protected final x3.m_2 mixIns;

    protected final f4.e_2 rootNames;

    protected final d_2 configOverrides;

    protected i_2(a_2 base, y3.b_2 subtypeResolver, x3.m_2 mixIns, f4.e_2 rootNames, d_2 configOverrides) {
        // The mapper features start at zero, while MapperConfigBase starts them from the
        // MapperFeature defaults.
        super(base, 0);
        this.subtypeResolver = subtypeResolver;
        this.mixIns = mixIns;
        this.rootNames = rootNames;
        this.configOverrides = configOverrides;
    }

    protected i_2(i_2<F, T> src, int mapperFeatures) {
        super(src.base, mapperFeatures);
        subtypeResolver = src.subtypeResolver;
        mixIns = src.mixIns;
        rootNames = src.rootNames;
        configOverrides = src.configOverrides;
    }

    /** _withMapperFeatures */
    protected abstract T d(int mapperFeatures);
}
