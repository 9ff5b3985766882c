package testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.ui.StartupActivity;
import com.briratro.work.ui.login.LoginActivity;
import com.briratro.work.ui.main.MainActivity_;
import com.briratro.work.ui.onboarding.OnboardingActivity;
import com.briratro.work.ui.onboarding.OnboardingGetStartedActivity;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.util2.ServerConfig;
import ids.ViewIds;
import server.BackendServer;

/** Runs each test against its own backend stand-in on 127.0.0.1, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String USER = "tech@example.com";
    protected static final String PASSWORD = "fieldwork1";

    /** One port for every test in this JVM: the app keeps its server URL once it has read it. */
    private static int port;

    protected BackendServer server;

    @Before
    public void startServer() {
        FreshProcess.reset();
        server = new BackendServer();
        port = server.start(port);
        System.setProperty(ServerConfig.SERVER_URL_PROPERTY, server.baseUrl());
        // The technician has granted what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopServer() {
        // The next test's application gets its own queue; this one's stops taking jobs.
        ThorApplication app = ThorApplication.getInstance();
        if (app != null && app.getAppComponent() != null) {
            com.birbit.android.jobqueue.JobManager queue = app.getAppComponent().storage();
            queue.stop();
            // Jobs already running finish first (the queue is asked off the main thread, which they may still need):
            // one that found the database gone would keep its running flag.
            waitFor("the queue's running jobs",
                    () -> java.util.concurrent.CompletableFuture.supplyAsync(queue::getActiveConsumerCount).join() == 0);
        }
        // The database is closed and forgotten, so the next test's application opens its own, as a fresh install.
        FlowManager.destroy();
        server.stop();
    }

    /** Runs the main looper until the condition holds; background work (network, queue) goes on meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A frame's time passes on the main looper (waiting alone does not move its clock), so that what is due runs: a
     * layout that a view asked for (a list's new rows, the pager's page), an animation's end. True, to lead a condition.
     */
    protected static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    /** The next activity that the given one started, launched for real (other started intents are passed over). */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder seen = new StringBuilder();
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(expected, next).setup().get();
            }
            seen.append(' ').append(next);
        }
        throw new AssertionError("expected " + expected.getName() + " but got" + seen);
    }

    /** Launches the launcher screen and follows it to the screen it routes to. */
    protected static <T extends Activity> T startApp(Class<T> expected) {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(startup, expected);
    }

    /** A fresh install: skips onboarding, gets started and reaches the login screen. */
    protected static LoginActivity startToLogin() {
        OnboardingActivity onboarding = startApp(OnboardingActivity.class);
        onboarding.findViewById(ViewIds.skipButton).performClick();
        OnboardingGetStartedActivity getStarted = follow(onboarding, OnboardingGetStartedActivity.class);
        getStarted.findViewById(ViewIds.onboardingGetStartedMainButton).performClick();
        return follow(getStarted, LoginActivity.class);
    }

    /** Types the credentials and taps the login button. */
    protected static void typeLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** From a fresh install to the main screen, logged in as the stand-in's user. */
    protected static MainActivity_ startLoggedIn() {
        LoginActivity login = startToLogin();
        typeLogin(login, USER, PASSWORD);
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, MainActivity_.class);
    }

    /** The text of the snackbar that the activity shows, or null. */
    protected static String snackbarText(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
