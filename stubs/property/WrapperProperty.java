// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.property.WrapperProperty (DBFlow 4.x).
package property;

public class WrapperProperty<T, V> extends com.raizlabs.android.dbflow.sql.language.property.WrapperProperty<T, V>
        implements IProperty {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
