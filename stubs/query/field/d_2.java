// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.property.WrapperProperty (DBFlow 4.x).
package query.field;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class d_2<T, V> extends b_2<V> {

    public d_2(Class<?> table, String columnName) {
        super(table, columnName);
    }

    /** The column differs from the value: isNot under the name the Kotlin callers use. */
    public Operator<V> not(V value) {
        return isNot(value);
    }
}
