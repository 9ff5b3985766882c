/*
 * Walks the app's start-up and login screens under Robolectric: onboarding through get-started to
 * login, a successful login, the errors for a wrong password, no connection and empty fields, and
 * the help screen opened from the drawer. Each move between screens is read from an activity
 * shadow's queue of started intents. peekNextStartedActivity leaves the queued intent in place,
 * while getNextStartedActivity removes it. offline clears the active network, and app builds the
 * ResolveInfo that lets the package manager report a handler for the e-mail and dial intents.
 */
package com.briratro.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.help.HelpActivity;
import com.briratro.work.ui.login.LoginActivity;
import com.briratro.work.ui.main.MainActivity_;
import com.briratro.work.ui.onboarding.OnboardingActivity;
import com.briratro.work.ui.onboarding.OnboardingGetStartedActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import app.platform.IntentFactory;
import ids.ViewIds;
import testing.AppTestBase;

public class StartAndLoginTest extends AppTestBase {

    @Test
    public void freshInstallPagesThroughOnboardingToGetStartedAndLogin() {
        OnboardingActivity onboarding = startApp(OnboardingActivity.class);
        ViewPager pager = onboarding.findViewById(ViewIds.pager);
        // The page count comes from the adapter, so the loop follows however many pages onboarding
        // has.
        int pages = pager.getAdapter().getCount();
        // Next moves one page on until the last page, which opens get-started.
        for (int page = 1; page < pages; page++) {
            onboarding.findViewById(ViewIds.nextButton).performClick();
            // Each of the first pages-1 clicks must land on the page with that index: with 3
            // pages, clicks 1 and 2 land on pages 1 and 2.
            assertEquals(page, pager.getCurrentItem());
        }
        // peek leaves the queue as it is; nothing may start before the Next on the last page.
        assertNull(shadowOf(onboarding).peekNextStartedActivity());
        onboarding.findViewById(ViewIds.nextButton).performClick();
        OnboardingGetStartedActivity getStarted = follow(onboarding, OnboardingGetStartedActivity.class);
        // Onboarding finishes itself as it hands over to get-started.
        assertTrue(onboarding.isFinishing());

        // Learn more opens the help page; get started goes on to login.
        getStarted.findViewById(ViewIds.onboardingGetStartedLearnMoreButton).performClick();
        // get takes the learn-more intent off the queue, so the next thing read from it is the
        // intent that the main button starts.
        Intent learnMore = shadowOf(getStarted).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, learnMore.getAction());
        assertEquals(getStarted.getString(R.string.onboarding_help_url), learnMore.getDataString());
        getStarted.findViewById(ViewIds.onboardingGetStartedMainButton).performClick();
        assertNotNull(follow(getStarted, LoginActivity.class));

        // Onboarding is done: the next start goes straight to login.
        assertNotNull(startApp(LoginActivity.class));
    }

    @Test
    public void loginWithTheServersUserOpensTheMainScreen() {
        MainActivity_ main = startLoggedIn();
        assertNotNull(main);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = startToLogin();
        typeLogin(login, USER, "wrong");
        // The wait needs the login button visible and a snackbar shown together, not just one of
        // them.
        waitFor("the error", () -> login.findViewById(R.id.login_button).getVisibility() == View.VISIBLE
                && snackbarText(login) != null);
        // No intent was started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The token endpoint answers a wrong password with 400 invalid_grant, which the app reports as unexpected.
        assertEquals(login.getString(R.string.unanticapted_error), snackbarText(login));
    }

    @Test
    public void withoutAConnectionTheLoginSaysSoAndStays() {
        LoginActivity login = startToLogin();
        // The network is removed after the screen has started and before typing, so it is the
        // login attempt itself that meets no connection.
        offline();
        typeLogin(login, USER, PASSWORD);
        waitFor("the error", () -> snackbarText(login) != null);
        assertEquals(login.getString(R.string.comm_connection_error), snackbarText(login));
        // The login button is visible again, so the user can try once more.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aSignedInUserStartsOnTheMainScreen() {
        startLoggedIn();
        // The session that startLoggedIn left in place makes a second start open the main screen
        // directly.
        assertNotNull(startApp(MainActivity_.class));
    }

    @Test
    public void emptyFieldShowsItsErrorAndSendsNothing() {
        LoginActivity login = startToLogin();
        TextInputLayout username = login.findViewById(R.id.username_input_container);
        TextInputLayout password = login.findViewById(R.id.password_input_container);

        // An empty username sets only that field's error; the password field stays clear.
        typeLogin(login, "", PASSWORD);
        assertEquals(login.getString(R.string.login_empty_username), String.valueOf(username.getError()));
        assertNull(password.getError());

        typeLogin(login, USER, "");
        // Typing a username clears its error; the password's is shown instead.
        assertNull(username.getError());
        assertEquals(login.getString(R.string.login_empty_password), String.valueOf(password.getError()));

        // Running the main looper's queued work first means that a request sent despite the errors
        // would show up as a started activity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void helpOpensFromTheDrawerAndItsRowsFireTheirIntents() {
        MainActivity_ main = startLoggedIn();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fires the drawer's help item as if it were tapped, without opening the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_help, 0);
        HelpActivity help = follow(main, HelpActivity.class);

        ViewGroup rows = help.findViewById(app.ids.ViewIds.helpRowsContainer);
        // A title, then the help centre, e-mail and phone rows.
        assertEquals(4, rows.getChildCount());
        String email = help.getString(R.string.help_email_address);
        String phone = help.getString(R.string.help_phone_number);

        // Without an e-mail app or a dialer on the device, those rows start nothing.
        rows.getChildAt(2).performClick();
        rows.getChildAt(3).performClick();
        // Rows 2 and 3 are clicked before any handler is registered, and nothing is queued.
        assertNull(shadowOf(help).getNextStartedActivity());

        // Registering a handler for exactly the intents that IntentFactory builds makes the
        // package manager resolve the rows' intents, so the clicks below start them.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addResolveInfoForIntent(IntentFactory.createEmailIntent(email), app("mail"));
        packages.addResolveInfoForIntent(IntentFactory.createDialIntent(phone), app("dialer"));

        // The help-centre row starts its view intent even though no handler was registered for it.
        rows.getChildAt(1).performClick();
        Intent view = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(help.getString(R.string.help_center_url), view.getDataString());

        rows.getChildAt(2).performClick();
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address follows mailto:, just as the phone number follows tel: in the dial intent
        // below.
        assertEquals("mailto:" + email, mail.getDataString());

        rows.getChildAt(3).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    private static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity shadow reports that there is no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * Builds the smallest ResolveInfo the shadow package manager accepts: an ActivityInfo holding
     * a package name and a class name.
     */
    private static ResolveInfo app(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.name = "com.example." + name + ".Main";
        return info;
    }
}
