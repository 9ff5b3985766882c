/*
 * Starts a BackendServer and points the app at it through a system property. It then builds the
 * launcher activity under Robolectric and follows at most one started activity. Finally it prints
 * the server's URL and the class of the screen reached, stopping the server in a finally block.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.briratro.work.ui.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util2.ServerConfig;
import server.BackendServer;

/**
 * The README's start: the host's part only. Starts the backend stand-in, launches the launcher screen under
 * Robolectric and prints the screen that it reached. Left out of the default test run (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BackendServer server = new BackendServer();
        server.start();
        try {
            // Set before StartupActivity is built, since the app reads its server URL during
            // start-up.
            System.setProperty(ServerConfig.SERVER_URL_PROPERTY, server.baseUrl());
            Activity screen = Robolectric.buildActivity(StartupActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // With no started intent, the launcher screen itself is reported.
            if (next != null) {
                screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            }
            System.out.println("Backend stand-in at " + server.baseUrl());
            System.out.println("Screen reached: " + screen.getClass().getName());
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent's component class name is loaded by reflection, so the same intent can
            // launch it.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
