/*
 * Builds two shared lookup tables once per class load, both keyed by Class.getName(): one of ready
 * serializer instances and one of serializer classes. The instances cover strings, string-like
 * types, booleans, big numbers and date types, plus the entries added by StdSerializers and
 * JdkTypeSerializers. Each registry instance only adds its own SerializerConfig.
 */
package serialization;

import app.serialization.BooleanSerializer;
import app.serialization.CalendarSerializer;
import app.serialization.DateSerializer;
import app.serialization.JdkTypeSerializers;
import app.serialization.LocationSerializer;
import app.serialization.NumberSerializer;
import app.serialization.StdSerializers;
import app.serialization.StringSerializer;
import app.serialization.ToStringSerializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import config.SerializerConfig;
import core.Serializer;
import types.Location;

public abstract class TypeRegistry extends RegistryBase
        implements Serializable {

	protected static final HashMap<String, Serializer<?>> serializers;

	protected static final HashMap<String, Class<? extends Serializer<?>>> deserializerClasses;

    protected final SerializerConfig config;
 
    static {
        HashMap<String, Class<? extends Serializer<?>>> classMap = new HashMap<>();   
        
        HashMap<String, Serializer<?>> serializerMap = new HashMap<>();

    	// String and string-like types
    	serializerMap.put(String.class.getName(), new StringSerializer());

    	// One shared ToStringSerializer covers four keys. char and Character need separate keys
    	// because char.class.getName() is "char" while the wrapper gives "java.lang.Character".
    	ToStringSerializer sls = ToStringSerializer.INSTANCE;
    	serializerMap.put(StringBuffer.class.getName(), sls);
    	serializerMap.put(StringBuilder.class.getName(), sls);
    	serializerMap.put(Character.class.getName(), sls);
    	serializerMap.put(char.class.getName(), sls);
    
    	// Runs before the explicit puts below, so any key it adds that a later put repeats ends up
    	// with the later value, because HashMap.put overwrites.
    	StdSerializers.addSerializers(serializerMap);

    	// The primitive and wrapper boolean keys get separate BooleanSerializer instances, built
    	// with true for the primitive and false for the wrapper.
    	serializerMap.put(boolean.class.getName(), new BooleanSerializer(true));
    	serializerMap.put(Boolean.class.getName(), new BooleanSerializer(false));

    	serializerMap.put(BigInteger.class.getName(), new NumberSerializer(BigInteger.class));
    	serializerMap.put(BigDecimal.class.getName(), new NumberSerializer(BigDecimal.class));

    	serializerMap.put(Calendar.class.getName(), CalendarSerializer.INSTANCE);
    	serializerMap.put(Date.class.getName(), DateSerializer.INSTANCE);

        // Entries hold either a serializer instance or a serializer class
        for (Map.Entry<Class<?>, Object> entry : JdkTypeSerializers.getAll()) {
        	// Values that are Serializer instances go to the instance map. Anything else is cast,
        	// unchecked, to a serializer class and goes to classMap.
        	if(entry.getValue() instanceof Serializer) {
        		serializerMap.put(entry.getKey().getName() ,(Serializer<?>)entry.getValue());
        	}else {
        		classMap.put(entry.getKey().getName(), (Class<? extends Serializer<?>>) entry.getValue());
        	}
        } 

    	classMap.put(Location.class.getName(), LocationSerializer.class);

        // The static finals are assigned only after both maps are completely filled.
        serializers = serializerMap;
        deserializerClasses = classMap;
    }
    
    protected TypeRegistry(SerializerConfig config) {
        // A null config is replaced by a new default SerializerConfig, so the config field is
        // never null.
        if(config == null) {
        	config = new SerializerConfig();
        }
        this.config = config;
    }
}
