package testing;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app keeps its screen and job graphs (and the sync manager) in static holders, built once per process from
 * the first application's graph. Each test starts a new application, so a test that runs after another in the same
 * JVM would otherwise reach the previous test's graph (its session, its database, its connection state).
 */
public final class AppGraphs {

    private static final String[] HOLDERS = {
            "app.di4.MainComponent", "app.di4.JobServiceInjector", "app.di4.DetailsInjector",
            "app.di4.DetailsEditComponent", "app.di4.BillingComponent", "app.di4.PaymentInjector",
            "app.di4.StatusInjector", "app.di4.FullMapInjector", "app.di4.NotificationComponent",
            "app.jobsync.SyncManager",
    };

    private AppGraphs() {
    }

    /** Forgets every held graph, so the next use builds it from the current application. */
    public static void forget() {
        for (String name : HOLDERS) {
            try {
                Class<?> holder = Class.forName(name);
                clearInstance(holder);
                for (Class<?> nested : holder.getDeclaredClasses()) {
                    clearInstance(nested);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void clearInstance(Class<?> type) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                    && field.getName().equals("instance")) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }
}
