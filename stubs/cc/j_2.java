// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.Method (DBFlow 4.x).
package cc;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class j_2 extends Method {

    public j_2(String methodName, IProperty... properties) {
        super(methodName, properties);
    }
}
