/*
 * Abstract serializable base that stores a deserializer factory configuration for its subclasses.
 * It keeps class constants for common types such as Object, String, CharSequence, Iterable,
 * Map.Entry and Serializable. It also keeps a property name matching the @JsonUnwrapped annotation
 * text.
 */
package app.serialization2;

import java.io.Serializable;
import java.util.Map;

import binding.PropertyName;
import com.fasterxml.jackson.databind.cfg.DeserializerFactoryConfig;
public abstract class TypeInfoBase extends SerializerBase implements Serializable {
    private static final Class<?> objectClass = Object.class;
    private static final Class<?> stringClass = String.class;
    private static final Class<?> charSequenceClass = CharSequence.class;
    private static final Class<?> iterableClass = Iterable.class;
    private static final Class<?> mapEntryClass = Map.Entry.class;
    private static final Class<?> serializableClass = Serializable.class;

    protected final static PropertyName unwrappedMarker = new PropertyName("@JsonUnwrapped");

    /**
     * Set once in the constructor and shared with subclasses.
     */
    protected final DeserializerFactoryConfig config;

    protected TypeInfoBase(DeserializerFactoryConfig config) {
        this.config = config;
    }
}
