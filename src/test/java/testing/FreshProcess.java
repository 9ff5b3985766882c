package testing;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each test runs with a new application, as a new process would. The app keeps some components
 * once per process (built on first use from the application of that time); this drops them so
 * that they are built again from the current test's application.
 */
public final class FreshProcess {

    /** The classes whose nested holders (or themselves) keep a component or manager per process. */
    private static final String[] HOLDERS = {
            "app.di4.OnboardingComponent2", "app.di4.SFQuestionsComponent2", "app.di4.ClockInOutComponent",
            "app.di4.HelpComponent", "app.di4.MainComponent", "app.di4.PaymentInjector", "app.di4.StatusInjector",
            "app.di4.DetailsEditComponent", "app.di4.BillingComponent", "app.di4.FullMapInjector",
            "app.di4.DetailsInjector", "app.di4.JobServiceInjector", "app.di4.NotificationComponent",
            "app.jobsync.SyncManager",
    };

    private FreshProcess() {
    }

    public static void reset() {
        for (String name : HOLDERS) {
            try {
                Class<?> outer = Class.forName(name);
                clear(outer);
                for (Class<?> nested : outer.getDeclaredClasses()) {
                    clear(nested);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // The library's snackbar queue too: the last test's snackbar, never timed out, would hold back this test's.
        try {
            Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> holder) throws IllegalAccessException {
        for (Field field : holder.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                    && (field.getName().equals("instance") || field.getName().equals("component"))) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }
}
