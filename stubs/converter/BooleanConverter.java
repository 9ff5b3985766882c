// Stand-in: alias of com.raizlabs.android.dbflow.converter.BooleanConverter (DBFlow 4.x).
package converter;

public class BooleanConverter extends yb.b_2 {
}
