/*
 * Wires a factory, introspectors, type map and a matching pair of serialization and
 * deserialization configs. Both configs are built from the same base settings, mixins, root types
 * and overrides. The constructor links factory and mapper in both directions. It then calls
 * configure once, only if the factory's ordering flag disagrees with the serialization config.
 * Null serializer or deserializer factories get defaults. configure always replaces both configs
 * together, so the two stay aligned feature by feature.
 */
package databind;

import databind.b_2;
import databind.i_2;
import databind.n_2;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectMapper extends k3.j_2
        implements Serializable
{
    protected final static b_2 DEFAULT_ANNOTATION_INTROSPECTOR =
            new x3.k_2();
    /**
     * Shared template for every instance; each constructor call combines it with its own
     * createTypeFactory result.
     */
    protected final static t3.a_2 DEFAULT_BASE_SETTINGS
            = new t3.a_2(null, DEFAULT_ANNOTATION_INTROSPECTOR,
            null, e4.d_2.a(),
            null, f4.f_2.t, null, Locale.getDefault(),
            null,
            k3.b_2.a(),
            z3.a_2.g);

    /**
     * Factory bound to this mapper; a new {@link MapperFactory} is created when none is passed.
     */
    protected final k3.d_2 jsonFactory;

    protected b4.f_2 serializerProvider;

    /**
     * Concurrent map with initial capacity 64, load factor 0.6 and concurrency level 2.
     */
    protected final ConcurrentHashMap<ResolvedType, i_2<Object>>
            deserializerCache = new ConcurrentHashMap<>(64, 0.6f, 2);

    public ObjectMapper() {
        this(null, null, null);
    }

    /**
     * @param jf factory to use: if null, a new {@link MapperFactory} will be constructed
     */
    public ObjectMapper(k3.d_2 jf) {
        this(jf, null, null);
    }

    public ObjectMapper(k3.d_2 jf,
                        b4.d_2 valueSerializer, u3.d_2 deserializer)
    {
        if (jf == null) {
            // MapperFactory receives this non-null mapper, so its constructor does not create a
            // second ObjectMapper and no recursion occurs.
            jsonFactory = new MapperFactory(this);
        } else {
            jsonFactory = jf;
            // A supplied factory is bound to this mapper only when it has none yet, so a factory
            // already tied to another mapper keeps it.
            if (jf.x() == null) {
                jf.z(this);
            }
        }
        classIntrospector = new z3.b_2();
        f4.e_2 rootTypes = new f4.e_2();
        typeMap = e4.d_2.a();
        // One x3.m_2 object serves both as the annotationIntrospector field and as the mixins
        // argument of both configs.
        x3.m_2 mixins = annotationIntrospector = new x3.m_2(null);
        // createTypeFactory is overridable and runs during construction, so a subclass override
        // runs before that subclass's own fields are initialized.
        t3.a_2 baseSettings = DEFAULT_BASE_SETTINGS.b(createTypeFactory());
        configOverrides = new t3.d_2();
        serializationConfig = new SerializationConfig(baseSettings, classIntrospector, mixins, rootTypes, configOverrides);
        deserializationConfig = new DeserializationConfig(baseSettings, classIntrospector, mixins, rootTypes, configOverrides);
        // align property sorting with the factory's setting
        boolean needOrder = jsonFactory.y();
        // XOR is true only when the two differ. If the factory wants sorting and the config has it
        // off, configure(..., true) runs; if both agree, nothing changes.
        if (needOrder ^ serializationConfig.c(n_2.SORT_PROPERTIES_ALPHABETICALLY)) {
            configure(n_2.SORT_PROPERTIES_ALPHABETICALLY, needOrder);
        }
        // A null argument falls back to a new default instance.
        this.valueSerializer = valueSerializer == null ? new b4.d_2.a_2() : valueSerializer;
        this.deserializerFactory = deserializer == null ? new u3.d_2.a_2(u3.b_2.q) : deserializer;
        this.serializerProvider = b4.b_2.j;
    }

    protected y3.b_2 classIntrospector;

    protected e4.d_2 typeMap;

    protected x3.m_2 annotationIntrospector;

    protected final t3.d_2 configOverrides;

    protected SerializationConfig serializationConfig;

    protected DeserializationConfig deserializationConfig;

    protected b4.d_2 valueSerializer;

    protected u3.d_2 deserializerFactory;

    public ObjectMapper configure(n_2 f, boolean state) {
        serializationConfig = state ? serializationConfig.e(f) : serializationConfig.f(f);
        deserializationConfig = state ? deserializationConfig.e(f) : deserializationConfig.f(f);
        return this;
    }

    /**
     * Overridable factory method for the object passed to the base settings.
     */
    protected x3.j_2 createTypeFactory() {
        // Default type factory; subclasses can substitute their own.
        return new x3.i_2();
    }
}
