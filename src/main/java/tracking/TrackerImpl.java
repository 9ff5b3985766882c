package tracking;

import android.app.Application;

import java.util.Map;

import analytics.UserIdLogger;
import app.analytics.EventListener;

/**
 * The app's analytics tracker. No analytics backend is bound, so screen and event reports go
 * nowhere; the user name passed on login becomes the user id of crash reports.
 */
public class TrackerImpl implements EventListener {

    private final Application application;

    private final UserIdLogger userIdLogger;

    public TrackerImpl(Application application, UserIdLogger userIdLogger) {
        this.application = application;
        this.userIdLogger = userIdLogger;
    }

    @Override
    public void onEvent(int category, int action, int label, Map<Integer, String> dimensions) {
    }

    @Override
    public void onResize(int horizontal, int vertical) {
    }

    @Override
    public void onScroll(int vertical, int horizontal) {
    }

    @Override
    public void onStart(int screen, int category, int label) {
    }

    @Override
    public void onToggle(boolean state) {
    }

    @Override
    public void onSubmit(int category, int action, Map<Integer, String> dimensions) {
    }

    @Override
    public void onProgress(int category, int action, int label) {
    }

    @Override
    public void onMessage(String message) {
        userIdLogger.setUserId(message);
    }
}
