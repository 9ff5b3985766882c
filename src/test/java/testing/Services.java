package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the services that the app starts, as the system would. */
public final class Services {

    private Services() {
    }

    /** The next start of the given service that the app asked for (other started services are passed over), or null. */
    public static Intent nextStart(Class<? extends Service> service) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Creates the service and delivers the start the app asked for. */
    public static <T extends Service> T runNext(Class<T> service) {
        Intent start = nextStart(service);
        if (start == null) {
            throw new AssertionError("the app did not start " + service.getName());
        }
        return Robolectric.buildService(service, start).create().startCommand(0, 1).get();
    }
}
