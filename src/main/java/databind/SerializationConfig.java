/*
 * Serialization settings with the same shape as the deserialization config, plus a k3.k_2 factory.
 * The public constructor uses FEATURE_INDEX, the shared DEFAULT_FACTORY and all-zero flag words.
 * d(int) copies the instance with new mapper feature bits and keeps featureIndex, factory and all
 * four flags.
 */
package databind;

import databind.t_2;

/**
 * Configuration settings container object used for serialization.
 *<p>
 * Instances are immutable; {@link #d(int)} returns a new instance.
 */
public final class SerializationConfig extends t3.i_2<t_2, SerializationConfig>
{
    private final static int FEATURE_INDEX = t3.h_2.a(t_2.class);

    /**
     * One instance shared by every config from the public constructor; copies reuse src.factory.
     */
    protected static final k3.k_2 DEFAULT_FACTORY = new q3.e_2();

    protected final int featureIndex;

    protected final k3.k_2 factory;

    protected final int flags1, flags2, flags3, flags4;

    public SerializationConfig(t3.a_2 base,
                               y3.b_2 intr, x3.m_2 anns, f4.e_2 rootTypes, t3.d_2 mixins)
    {
        super(base, intr, anns, rootTypes, mixins);

        featureIndex = FEATURE_INDEX;
        factory = DEFAULT_FACTORY;
        flags1 = flags2 = flags3 = flags4 = 0;
    }

    /**
     * Private, reached only through d.
     */
    private SerializationConfig(SerializationConfig src, int mapperFeatures, int featureIndex,
                                int flags1, int flags2, int flags3, int flags4)
    {
        super(src, mapperFeatures);

        this.featureIndex = featureIndex;

        factory = src.factory;

        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
        this.flags4 = flags4;
    }

    @Override
    protected final SerializationConfig d(int mapperFeatures) {
        // Passes the current featureIndex, so only the mapper features differ in the copy.
        return new SerializationConfig(this, mapperFeatures, featureIndex, flags1, flags2, flags3, flags4);
    }
}
