package databind;

/**
 * {@link k3.d_2} implementation bound to an {@link ObjectMapper}.
 */
public class MapperFactory
        extends k3.d_2
{

    /**
     * @param mapper {@link ObjectMapper} used by this factory; if null, a new one is created
     */
    public MapperFactory(ObjectMapper mapper)
    {
        super(mapper);
        // With no mapper given, a new one is built around this factory and registered through z().
        if (mapper == null) {
            z(new ObjectMapper(this));
        }
    }

    @Override
    public final ObjectMapper x() {
        // The cast assumes l holds an ObjectMapper or null.
        return (ObjectMapper) l;
    }
}
