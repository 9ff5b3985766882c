// Stand-in: alias of com.raizlabs.android.dbflow.converter.DateConverter (DBFlow 4.x).
package yb;

import com.raizlabs.android.dbflow.converter.DateConverter;

public class e_2 extends DateConverter {
}
