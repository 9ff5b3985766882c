// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty (DBFlow 4.x).
package property;

public class TypeConvertedProperty<T, V> extends com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty<T, V>
        implements IProperty {

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName, convertToDB, getter);
    }
}
