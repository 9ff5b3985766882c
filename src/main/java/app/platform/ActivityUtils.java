package app.platform;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.util2.PermissionUtils;

import java.util.Date;

/**
 * Screen helpers shared by activities and the time checks of the clock in/out screens.
 */
public class ActivityUtils {

    private static final String LOADING_TAG = "activity_utils_loading";

    /**
     * A time is allowed when it is not in the future.
     */
    public static boolean isWithinAllowedRange(Date date) {
        return !date.after(new Date());
    }

    /**
     * True when there is no earlier time to keep to, or the time is not before it.
     */
    public static boolean isNotBefore(Date earlier, Date date) {
        return earlier == null || !date.before(earlier);
    }

    /**
     * A range needs its start, and its end may not be before the start.
     */
    public static boolean isValidRange(Date start, Date end) {
        return start != null && !end.before(start);
    }

    public static void hideKeyboard(Activity activity) {
        UiUtils.hideKeyboard(activity.getCurrentFocus(), activity);
    }

    public static void openAppSettings(Context context) {
        PermissionUtils.Companion.openAppSettings(context);
    }

    /**
     * While loading, a spinner covers the screen and touches are ignored.
     */
    public static void setLoading(Activity activity, boolean loading) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View spinner = content.findViewWithTag(LOADING_TAG);
        if (loading) {
            if (spinner == null) {
                ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setIndeterminate(true);
                progressBar.setTag(LOADING_TAG);
                content.addView(progressBar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            if (spinner != null) {
                content.removeView(spinner);
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
