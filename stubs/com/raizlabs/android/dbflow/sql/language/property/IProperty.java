// Stand-in: DBFlow 4.x IProperty (a column or expression; getQuery is its SQL).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.Query;

public interface IProperty extends Query {
}
