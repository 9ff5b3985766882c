// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.property.IProperty (DBFlow 4.x).
package property;

public interface IProperty extends com.raizlabs.android.dbflow.sql.language.property.IProperty {
}
