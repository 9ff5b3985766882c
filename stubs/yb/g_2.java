// Stand-in: alias of com.raizlabs.android.dbflow.converter.TypeConverter (DBFlow 4.x).
package yb;

public abstract class g_2<DataClass, ModelClass> extends converter.TypeConverter<DataClass, ModelClass> {
}
