package clockinout.bridge;

import com.briratro.work.ui.clockinout.ClockInOutActivity;

import clockout.ClockOutController;

/**
 * Puts the controller straight into the activity's presenter field.
 */
public final class ClockInOutBinder {
    public static void bindPresenter(ClockInOutActivity activity, ClockOutController controller) {
        activity.presenter = controller;
    }
}
