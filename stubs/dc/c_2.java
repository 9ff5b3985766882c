// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty (DBFlow 4.x).
package dc;

import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

public class c_2<T, V> extends b_2<V> {

    public interface a_2 extends TypeConvertedProperty.TypeConverterGetter {
    }

    public c_2(Class<?> table, String columnName, boolean convertToDB, TypeConvertedProperty.TypeConverterGetter getter) {
        super(table, columnName, convertToDB ? getter : null);
    }
}
