// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.property.Property (DBFlow 4.x).
package dc;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

public class b_2<T> extends Property<T> implements a_2 {

    public b_2(Class<?> table, String columnName) {
        super(table, columnName);
    }

    protected b_2(Class<?> table, String columnName, TypeConvertedProperty.TypeConverterGetter converterGetter) {
        super(table, columnName, converterGetter);
    }
}
