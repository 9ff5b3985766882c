package app.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

import java.util.Date;

/**
 * Activity helpers shared by the screens, and the checks on the times a technician may enter.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * While loading, the window takes no touches.
     */
    public static void setLoading(Activity activity, Boolean loading) {
        if (loading) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static void hideKeyboard(Activity activity) {
        UiUtils.hideKeyboard(activity.getCurrentFocus(), activity);
    }

    /**
     * Opens this app's page in the system settings (where its permissions are granted).
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A time may be entered up to now, not in the future.
     */
    public static boolean isWithinAllowedRange(Date date) {
        return !date.after(new Date());
    }

    /**
     * Whether end is not before start; with no start, any end is.
     */
    public static boolean isNotBefore(Date start, Date end) {
        return start == null || !end.before(start);
    }

    /**
     * A range from start (if any) to end: end not before start and not in the future.
     */
    public static boolean isValidRange(Date start, Date end) {
        return isNotBefore(start, end) && isWithinAllowedRange(end);
    }
}
