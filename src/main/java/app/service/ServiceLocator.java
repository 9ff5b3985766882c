package app.service;

import app.util.ClassUtil;

public abstract class ServiceLocator {

    private static final ServiceLocator instance;

    static {
        // Created reflectively; stays null when the implementation can't be loaded
        ServiceLocator result;
        try {
            result = ClassUtil.createInstance(ServiceLocatorImpl.class, false);
        } catch (Throwable e) {
            result = null;
        }

        instance = result;
    }

    /**
     * Returns null when the implementation could not be created, so callers must check.
     */
    public static ServiceLocator getInstance() {
        return instance;
    }
}
