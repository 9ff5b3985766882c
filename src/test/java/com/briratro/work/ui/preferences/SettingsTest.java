package com.briratro.work.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.briratro.mobile.work.R;
import com.briratro.work.services.details.FileDownloaderService;
import com.briratro.work.ui.main.MainActivity_;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestBase;

public class SettingsTest extends AppTestBase {

    @Test
    public void wifiOnlyDownloadsIsKeptAndHoldsBackDownloadsOnMobileData() throws Exception {
        MainActivity_ main = startLoggedIn();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ThorAppPreferences_ settings = follow(main, ThorAppPreferences_.class);

        SwitchCompat wifiOnly = settings.findViewById(R.id.settings_wifi_only_switch);
        TextView summary = settings.findViewById(R.id.settings_wifi_only_summary);
        assertFalse(wifiOnly.isChecked());
        assertEquals(settings.getString(R.string.settings_download_wifi_only_off), summary.getText().toString());
        wifiOnly.performClick();
        assertEquals(settings.getString(R.string.settings_download_wifi_only_on), summary.getText().toString());

        // Kept: the settings screen opened again shows it on.
        ThorAppPreferences_ again = Robolectric.buildActivity(ThorAppPreferences_.class).setup().get();
        SwitchCompat kept = again.findViewById(R.id.settings_wifi_only_switch);
        assertTrue(kept.isChecked());

        // Read by the file downloader: on mobile data a document waits; once the setting is off it is fetched.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        List<Integer> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getIntExtra("file_status", -1));
            }
        }, new IntentFilter("file_status_changed"));
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "safety-notes.txt");
        Intent download = new Intent(RuntimeEnvironment.getApplication(), FileDownloaderService.class)
                .putExtra("filesToDownload", "[{\"fileId\":2001,\"sourceUri\":\"" + server.baseUrl()
                        + "content/2001/safety-notes.txt\",\"targetFile\":\"" + target.getPath() + "\"}]");

        Robolectric.buildService(FileDownloaderService.class, download).create().startCommand(0, 1);
        // Broadcasts arrive through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(statuses.isEmpty());
        assertFalse(target.exists());

        kept.performClick();
        assertFalse(kept.isChecked());
        Robolectric.buildService(FileDownloaderService.class, download).create().startCommand(0, 2);
        waitFor("the download", () -> statuses.contains(0));
        assertEquals(2, (int) statuses.get(0));
        assertTrue(new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8).length() > 0);
    }
}
