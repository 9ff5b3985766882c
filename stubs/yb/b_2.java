// Stand-in: alias of com.raizlabs.android.dbflow.converter.BooleanConverter (DBFlow 4.x).
package yb;

import com.raizlabs.android.dbflow.converter.BooleanConverter;

public class b_2 extends BooleanConverter {
}
