/*
 * Robolectric tests of the three ways a session ends: a logout the user asks for, a session the
 * server has forgotten, and a logout attempt without a network. Each test runs LogOffService_
 * itself, through Services or by building it from the queued intent, and then follows the login
 * screen the application starts. userInfoStatus asks the server whether a token is still accepted,
 * accessToken reads the token the app has stored, and localJobs counts the job rows in the local
 * database.
 */
package com.briratro.work.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.AuthToken;
import com.briratro.work.services.LogOffService_;
import com.briratro.work.services.notifications.MsgReceiverService;
import com.briratro.work.ui.login.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.db.Database;
import server.BackendServer;
import testing.AppTestBase;
import testing.Services;

public class LogoutTest extends AppTestBase {

    @Test
    public void logoutUnregistersPushRevokesTheTokenAndReturnsToLogin() throws IOException {
        MainActivity_ main = startLoggedIn();
        // Jobs must be stored before logging out, so the later count shows they stay on the
        // device.
        waitFor("today's jobs stored", () -> localJobs() > 0);
        String token = accessToken();
        // The token is accepted before the logout.
        assertEquals(200, userInfoStatus(token));
        // The push service hands the device a token, which the app registers at the server.
        Robolectric.buildService(MsgReceiverService.class, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "push-token-9")).create().startCommand(0, 1);
        waitFor("the push token at the server", () -> server.pushTokens().contains("push-token-9"));

        main.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(main.getString(R.string.logout_dialog_message), shadowOf(progress).getMessage().toString());

        // Logout queues the service, which runs only when started here.
        Services.runNext(LogOffService_.class);
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so the main screen does not stay
        // beneath the login screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The server no longer pushes to the device nor takes the token, and the app holds none.
        assertTrue(server.pushTokens().isEmpty());
        // The revoked token now gets 401 from the userinfo endpoint.
        assertEquals(401, userInfoStatus(token));
        assertEquals("", accessToken());

        // A user's jobs stay on the device until another user logs in there.
        long jobs = localJobs();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // A logout the user asked for needs no explanation on the login screen.
        assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());
        typeLogin(login, "alex@example.com", "fieldwork2");
        waitFor("the second login", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(jobs > 0);
        // The second login clears the earlier user's jobs.
        assertEquals(0, localJobs());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLogsOffWithItsMessage() throws IOException {
        MainActivity_ main = startLoggedIn();
        // The server restarts and forgets every session.
        int port = server.port();
        server.stop();
        // A new server at the same port knows no sessions, so the app's token now gets 401.
        server = new BackendServer();
        server.start(port);

        main.navView.getMenu().performIdentifierAction(R.id.nav_completed, 0);
        // The completed list's request meets a 401, and the app logs off, telling the user why.
        Intent[] logOff = new Intent[1];
        waitFor("the log-off", () -> (logOff[0] = Services.nextStart(LogOffService_.class)) != null);
        // The service is run with the queued intent itself, so it carries whatever the 401 path
        // put in it.
        Robolectric.buildService(LogOffService_.class, logOff[0]).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(told.isShowing());
        // The login screen explains the forced logout with the unauthenticated message.
        assertEquals(login.getString(R.string.com_unauthenticate_message), shadowOf(told).getMessage().toString());
        assertEquals("", accessToken());
    }

    @Test
    public void withoutAConnectionLogoutSaysSoAndKeepsTheSession() throws IOException {
        MainActivity_ main = startLoggedIn();
        String token = accessToken();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        main.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Services.runNext(LogOffService_.class);
        // ProgressDialog is itself an AlertDialog, so it is excluded when waiting for the message.
        waitFor("the message", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(main.getString(R.string.login_no_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(progress.isShowing());
        // No login screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The token stays stored and the server still accepts it.
        assertEquals(token, accessToken());
        assertEquals(200, userInfoStatus(token));
    }

    private int userInfoStatus(String token) throws IOException {
        // Calls the userinfo endpoint with the token as a Bearer header and returns only the
        // status code, which HttpURLConnection reports for a 401 without throwing; the connection
        // is closed in every case.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "connect/userinfo").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /** The access token the app keeps for its calls, or "" when it keeps none. */
    private static String accessToken() throws IOException {
        // The user store holds the token as JSON, which LoganSquare parses; an empty string means
        // none is kept.
        String stored = ThorApplication.getInstance().getAppComponent().userStore().get();
        return stored.isEmpty() ? "" : LoganSquare.parse(stored, AuthToken.class).getAccessToken();
    }

    private static long localJobs() {
        // Counts the rows of the WorkRecord table in the app's DBFlow database.
        return android.database.DatabaseUtils.queryNumEntries(
                FlowManager.getDatabase(Database.class).getHelper().getReadableDatabase(), "WorkRecord");
    }
}
