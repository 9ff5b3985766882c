/*
 * Static helpers for null checks, MIME lookup, location conversion, tolerant double comparison,
 * BigDecimal sign tests and email validation.
 */
package app.util2;

import android.location.Location;
import android.os.Build;
import android.webkit.MimeTypeMap;

import android.util.Patterns;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CommonUtils {

    /**
     * Throws on the first null argument; calling with no arguments passes.
     */
    public static void requireAll(Object... parameters) {
        for (Object o : parameters) {
            if (o == null) {
                throw new IllegalArgumentException("You should set the parameter");
            }
        }
    }

    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static LatLng toLatLng(Location location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static <T> List<T> nullToEmptyList(List<T> items) {
        return (items == null) ? Collections.<T>emptyList() : items;
    }

    public static boolean isAndroidOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isNotEmpty(Collection c) {
        return c != null && !c.isEmpty();
    }

    public static boolean differs(double value1, double value2) {
        // The tolerance is a float literal widened to double, about 0.00001: 1.0 and 1.000005 are
        // not different, 1.0 and 1.00002 are.
        return Math.abs(value1 - value2) > 0.00001f;
    }

    /**
     * value must not be null, since compareTo is called on it.
     */
    public static boolean isPositive(BigDecimal value) {
        return value.compareTo(BigDecimal.ZERO) > 0;
    }

    public static boolean isNegative(BigDecimal value) {
        return value.compareTo(BigDecimal.ZERO) < 0;
    }

    /**
     * True only for an explicit FALSE; null gives false, as TRUE does.
     */
    public static boolean isFalse(Boolean value) {
        return value != null && !value;
    }

    public static boolean isInvalidEmail(String email) {
        return !isValidEmail(email);
    }

    public static boolean isValidEmail(String email) {
        // null is invalid without consulting the pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

}
