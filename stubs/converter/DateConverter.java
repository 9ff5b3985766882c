// Stand-in: alias of com.raizlabs.android.dbflow.converter.DateConverter (DBFlow 4.x).
package converter;

public class DateConverter extends yb.e_2 {
}
