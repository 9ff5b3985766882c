/*
 * Deserialization settings built on the shared base settings, introspector, mixins, root types and
 * overrides. The public constructor takes FEATURE_INDEX and clears all four flag words. d(int) is
 * the only copy path: it swaps in new mapper feature bits and carries featureIndex, defaults and
 * every flag word across unchanged.
 */
package databind;

import databind.g_2;

/**
 * Configuration settings container object used for deserialization.
 *<p>
 * Instances are immutable; {@link #d(int)} returns a new instance.
 */
public final class DeserializationConfig
        extends t3.i_2<g_2, DeserializationConfig> {
    /**
     * Computed once when the class loads, from g_2.class, and shared by every instance the public
     * constructor builds.
     */
    private final static int FEATURE_INDEX = t3.h_2.a(
            g_2.class);

    protected final int featureIndex;

    protected final a4.a_2 defaults;

    protected final int flags1;
    protected final int flags2;
    protected final int flags3;
    protected final int flags4;

    public DeserializationConfig(t3.a_2 base,
                                 y3.b_2 intr, x3.m_2 anns, f4.e_2 rootTypes, t3.d_2 mixins)
    {
        super(base, intr, anns, rootTypes, mixins);

        featureIndex = FEATURE_INDEX;
        defaults = a4.a_2.j;

        // and other defaults
        flags1 = flags2 = flags3 = flags4 = 0;
    }

    /**
     * Private, reached only through d. mapperFeats goes to the superclass, and deserFeats becomes
     * featureIndex.
     */
    private DeserializationConfig(DeserializationConfig src,
                                  int mapperFeats, int deserFeats,
                                  int flags1,
                                  int flags2,
                                  int flags3,
                                  int flags4)
    {
        super(src, mapperFeats);
        featureIndex = deserFeats;
        defaults = src.defaults;

        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
        this.flags4 = flags4;
    }

    @Override
    protected final DeserializationConfig d(int mapperFeatures) {
        // Passing this instance's featureIndex as deserFeats keeps the deserialization features as
        // they are, so only the mapper features change.
        return new DeserializationConfig(this, mapperFeatures, featureIndex,
                flags1,
                flags2,
                flags3,
                flags4);
    }
}
