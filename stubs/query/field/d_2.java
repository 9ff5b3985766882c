// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.property.WrapperProperty (DBFlow 4.x).
package query.field;

public class d_2<T, V> extends b_2<V> {

    public d_2(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
