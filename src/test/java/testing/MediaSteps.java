package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briratro.mobile.work.R;
import com.briratro.work.services.details.FileDownloaderService;
import com.briratro.work.ui.details.DetailsActivity_;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/** Steps on the details screen's tabs (photos, signatures, documents, equipment, past jobs) and the host's part for their services. */
public final class MediaSteps {

    private MediaSteps() {
    }

    /** The technician allows the app to read pictures (asked for before any photo, signature or document action). */
    public static void allowPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /** Creates the download service; from then on bindService hands its binder to the caller. */
    public static FileDownloaderService downloaderService() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloaderService service = Robolectric.buildService(FileDownloaderService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloaderService.class), service.onBind(null));
        return service;
    }

    /** Hands each start request the app made for the service to it, as the system would; returns how many. */
    public static int deliverStarts(FileDownloaderService service) {
        Application app = RuntimeEnvironment.getApplication();
        int count = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent() != null
                    && FileDownloaderService.class.getName().equals(next.getComponent().getClassName())) {
                service.onStartCommand(next, 0, ++count);
            }
        }
        return count;
    }

    /** Taps the tab with this title and returns its fragment once it is on screen. */
    public static <T extends Fragment> T showTab(DetailsActivity_ details, String title, Class<T> type) {
        TabLayout tabs = details.findViewById(R.id.details_tabs);
        AppTestBase.waitFor("the tab " + title, () -> tab(tabs, title) != null);
        tab(tabs, title).select();
        Object[] found = new Object[1];
        AppTestBase.waitFor("the " + title + " page", () -> {
            found[0] = fragment(details.getSupportFragmentManager().getFragments(), type);
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static TabLayout.Tab tab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    private static Object fragment(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** A small picture saved as a PNG file, as a gallery would hold it. */
    public static File pictureFile(String name) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The children of a list shown on screen. */
    public static int shownChildren(ViewGroup list) {
        shadowOf(Looper.getMainLooper()).idle();
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isShown()) {
                count++;
            }
        }
        return count;
    }

    /** The text of a view found by id below the given one. */
    public static String text(View parent, int id) {
        View view = parent.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
