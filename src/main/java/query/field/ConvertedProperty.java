/*
 * Property whose conditions go through a type converter. The converter is looked up from the given
 * source for the property's class each time a condition is built.
 */
package query.field;

import conditions.Condition;

import converters.TypeConverter2;

public class ConvertedProperty<T, V> extends Property<V> {

    private final TypeConverterSource converterSource;
    private boolean converterEnabled;

    public ConvertedProperty(Class<?> type, String name, boolean converterEnabled, TypeConverterSource converterSource) {
        super(type, name);
        this.converterEnabled = converterEnabled;
        this.converterSource = converterSource;
    }

    @Override
    protected Condition<V> condition() {
        // The enabled flag travels into the condition with the converter, so every operator
        // inherited from Property uses this converted path.
        return Condition.forPathConverted(getPath(), converterSource.getTypeConverter(type), converterEnabled);
    }

    public interface TypeConverterSource {
        TypeConverter2 getTypeConverter(Class<?> type);
    }
}
