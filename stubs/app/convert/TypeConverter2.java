// Stand-in: alias of com.raizlabs.android.dbflow.converter.TypeConverter (DBFlow 4.x).
package app.convert;

public abstract class TypeConverter2<DataClass, ModelClass> extends converter.TypeConverter2<DataClass, ModelClass> {
}
