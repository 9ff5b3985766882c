/*
 * Hosts SettingsFragment in its own activity and builds the intents that open it. onCreate titles
 * the screen, sets the layout and places the fragment in the container on first creation only.
 * IntentBuilder targets this activity and starts it for a result when launched from an Activity,
 * or plainly from any other context.
 */
package com.briratro.work.ui.preferences;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.briratro.mobile.work.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * The settings screen opened from the main screen's drawer; it shows SettingsFragment.
 */
public class ThorAppPreferences_ extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        setContentView(R.layout.settings_activity);
        // After recreation the fragment manager has restored the fragment; replacing it again
        // would swap in a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment())
                    .commit();
        }
    }

    /**
     * Entry point for callers; extras and options are set on the builder before starting.
     */
    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, ThorAppPreferences_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result, so requestCode is used only on this branch.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // From a non-activity context the requestCode is dropped and no result comes back;
                // lastOptions are still passed.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
