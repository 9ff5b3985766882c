// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.Select (DBFlow 4.x).
package cc;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select extends com.raizlabs.android.dbflow.sql.language.Select {

    public Select(IProperty... properties) {
        super(properties);
    }
}
