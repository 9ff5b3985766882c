// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.property.IProperty (DBFlow 4.x).
package query.field;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public interface a_2 extends IProperty {
}
