/*
 * Sends a fresh launch to one of three screens and then closes itself. The main screen opens when
 * the newJobUIFlag value is true. Otherwise onboarding opens when the isBetaEnabled value is true,
 * and otherwise login opens. Calling finish() keeps this activity out of the back stack.
 */
package com.briratro.work.ui;

import android.app.Activity;
import android.os.Bundle;

import com.briratro.work.ThorApplication;
import com.briratro.work.ui.login.LoginActivity;
import com.briratro.work.ui.main.MainActivity_;
import com.briratro.work.ui.onboarding.OnboardingActivity;

import app.di4.FeatureFlags;

import app.res.c_2;

public class StartupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_2.c(this);

        if (isLoggedIn()) {
            MainActivity_.intentBuilder(this).start();
        } else if (shouldShowOnboarding()) {
            OnboardingActivity.launch(this);
        } else {
            LoginActivity.start(this);
        }

        finish();
    }

    /**
     * Each flag check calls the factory again with the application context.
     */
    private FeatureFlags getSessionState() {
        return FeatureFlags.Factory.create(ThorApplication.getInstance().getContext());
    }

    /**
     * The cast here and the unboxing in onCreate need get() to return a non-null Boolean.
     */
    private Boolean isLoggedIn() {
        return (Boolean) getSessionState().newJobUIFlag().get();
    }

    private Boolean shouldShowOnboarding() {
        return (Boolean) getSessionState().isBetaEnabled().get();
    }
}
