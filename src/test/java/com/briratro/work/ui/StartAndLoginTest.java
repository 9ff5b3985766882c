package com.briratro.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.login.LoginActivity;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;

import testing.AppTestBase;

public class StartAndLoginTest extends AppTestBase {

    @Test
    public void loginWithTheServersUserOpensTheMainScreen() {
        MainActivity_ main = startLoggedIn();
        assertNotNull(main);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = startToLogin();
        typeLogin(login, USER, "wrong");
        waitFor("the error", () -> login.findViewById(R.id.login_button).getVisibility() == View.VISIBLE
                && snackbarText(login) != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        // The token endpoint answers a wrong password with 400 invalid_grant, which the app reports as unexpected.
        assertEquals(login.getString(R.string.unanticapted_error), snackbarText(login));
    }
}
