package app.base.ui;

import android.app.Service;

import app.util2.Logger2;

public abstract class BaseService extends Service {
    /**
     * Log tag defaults to BaseService; subclasses may assign their own.
     */
    protected String serviceName = BaseService.class.getSimpleName();
    private boolean loggingEnabled = true;

    /**
     * initService runs inside this constructor, before subclass field initialisers and before
     * onCreate. It must not depend on them or on a Context.
     */
    public BaseService() {
        logIfEnabled("BaseService() called");
        initService();
    }

    /**
     * Initialises this instance.
     */
    protected abstract void initService();

    @Override
    public void onCreate() {
        logIfEnabled("onCreate() called");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        logIfEnabled("onDestroy() called");
        super.onDestroy();
    }

    /**
     * Logs the message.
     *
     * @param message The message to log.
     */
    protected void logMessage(String message) {
        Logger2.debug(serviceName, message);
    }

    /**
     * Logs the message if logging is enabled.
     *
     * @param message The message to log.
     */
    protected void logIfEnabled(String message) {
        if (loggingEnabled) {
            logMessage(message);
        }
    }
}
