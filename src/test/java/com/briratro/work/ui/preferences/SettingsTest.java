/*
 * Checks the Wi-Fi-only download setting end to end: the switch and its summary on the settings
 * screen, that the choice survives into a newly built settings activity, and that
 * FileDownloaderService follows it. Downloads are driven by starting the service directly with a
 * JSON request while the shadow ConnectivityManager reports a chosen network type. Outcomes are
 * read from the file_status broadcasts collected into statuses and from whether the target file
 * holds bytes. The downloads counter gives each request its own target file and start id.
 */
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestBase;

public class SettingsTest extends AppTestBase {

    /**
     * A local broadcast receiver fills this in arrival order with each intent's file_status extra,
     * or -1 when the extra is absent.
     */
    private final List<Integer> statuses = new ArrayList<>();
    /**
     * Raised before each use in download, so the first request's target file ends in -1.txt and
     * its start id is 1.
     */
    private int downloads;

    @Test
    public void wifiOnlyDownloadsIsKeptAndHoldsBackDownloadsOnMobileData() throws Exception {
        MainActivity_ main = startLoggedIn();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // follow turns the settings activity that the navigation item started into a running
        // instance the test can query.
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

        // Read by the file downloader: with it on, a document waits on mobile data and comes over Wi-Fi;
        // with it off, it comes over mobile data too.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getIntExtra("file_status", -1));
            }
        }, new IntentFilter("file_status_changed"));

        File onMobile = download(ConnectivityManager.TYPE_MOBILE);
        // Broadcasts arrive through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // With the setting on and only mobile data, no status broadcast arrives and no file is
        // written.
        assertTrue(statuses.isEmpty());
        assertFalse(onMobile.exists());

        File onWifi = download(ConnectivityManager.TYPE_WIFI);
        waitFor("the download over Wi-Fi", () -> statuses.contains(0));
        // Over Wi-Fi the statuses arrive as 2 then 0. The wait stops at 0, and comparing the exact
        // list shows nothing else came.
        assertEquals(List.of(2, 0), statuses);
        assertTrue(Files.readAllBytes(onWifi.toPath()).length > 0);

        // Turning it off through the second screen's switch writes the same stored setting that
        // the service reads.
        kept.performClick();
        assertFalse(kept.isChecked());
        // Cleared so the wait below looks only at this download's broadcasts.
        statuses.clear();
        File offSetting = download(ConnectivityManager.TYPE_MOBILE);
        waitFor("the download over mobile data", () -> statuses.contains(0));
        assertTrue(Files.readAllBytes(offSetting.toPath()).length > 0);
    }

    /** Asks the file downloader for a document of the server's on the given network; returns where it goes. */
    private File download(int network) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected network of the requested type, for example TYPE_MOBILE, as the
        // active network the service will see.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                network, 0, true, NetworkInfo.State.CONNECTED));
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "safety-notes-" + (++downloads) + ".txt");
        Intent request = new Intent(RuntimeEnvironment.getApplication(), FileDownloaderService.class)
                .putExtra("filesToDownload", "[{\"fileId\":2001,\"sourceUri\":\"" + server.baseUrl()
                        + "content/2001/safety-notes.txt\",\"targetFile\":\"" + target.getPath() + "\"}]");
        // startCommand's second argument is the start id, which here is the same counter used in
        // the file name.
        Robolectric.buildService(FileDownloaderService.class, request).create().startCommand(0, downloads);
        return target;
    }
}
