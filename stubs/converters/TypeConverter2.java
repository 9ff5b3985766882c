// Stand-in: alias of com.raizlabs.android.dbflow.converter.TypeConverter (DBFlow 4.x).
package converters;

public abstract class TypeConverter2<DataClass, ModelClass> extends com.raizlabs.android.dbflow.converter.TypeConverter<DataClass, ModelClass> {
}
