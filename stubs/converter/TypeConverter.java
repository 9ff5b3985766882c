// Stand-in: alias of com.raizlabs.android.dbflow.converter.TypeConverter (DBFlow 4.x).
package converter;

public abstract class TypeConverter<DataClass, ModelClass> extends app.convert.TypeConverter2<DataClass, ModelClass> {
}
