// Stand-in: alias of com.raizlabs.android.dbflow.converter.TypeConverter (DBFlow 4.x).
package converter;

public abstract class TypeConverter2<DataClass, ModelClass> extends converters.TypeConverter2<DataClass, ModelClass> {
}
