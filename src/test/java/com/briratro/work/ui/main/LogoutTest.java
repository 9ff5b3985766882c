package com.briratro.work.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.AuthToken;
import com.briratro.work.services.LogOffService_;
import com.briratro.work.ui.login.LoginActivity;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.db.Database;
import testing.AppTestBase;
import testing.Services;

public class LogoutTest extends AppTestBase {

    @Test
    public void logoutRevokesTheTokenAndReturnsToLogin() throws IOException {
        MainActivity_ main = startLoggedIn();
        waitFor("today's jobs stored", () -> localJobs() > 0);
        String token = accessToken();
        assertEquals(200, userInfoStatus(token));

        main.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(main.getString(R.string.logout_dialog_message), shadowOf(progress).getMessage().toString());

        Services.runNext(LogOffService_.class);
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The server no longer takes the token, and the app holds none.
        assertEquals(401, userInfoStatus(token));
        assertEquals("", accessToken());

        // A user's jobs stay on the device until another user logs in there.
        long jobs = localJobs();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        typeLogin(login, "alex@example.com", "fieldwork2");
        waitFor("the second login", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(jobs > 0);
        assertEquals(0, localJobs());
    }

    private int userInfoStatus(String token) throws IOException {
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
        String stored = ThorApplication.getInstance().getAppComponent().userStore().get();
        return stored.isEmpty() ? "" : LoganSquare.parse(stored, AuthToken.class).getAccessToken();
    }

    private static long localJobs() {
        return android.database.DatabaseUtils.queryNumEntries(
                FlowManager.getDatabase(Database.class).getHelper().getReadableDatabase(), "WorkRecord");
    }
}
