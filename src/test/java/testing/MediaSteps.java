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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.services.details.FileDownloaderService;
import com.briratro.work.ui.main.MainActivity_;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Supplier;

import app.download.WorkDownloadJob;
import app.work.repository.JobDetailsRepository;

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

    /**
     * Waits until the job's details are stored and no details download runs. The download that login queues can
     * be cleared with the whole queue once the main screen has loaded the user (UserInfoLoader), so while none
     * runs and the details are still missing, the technician pulls the dashboard to refresh, as often as needed.
     */
    public static void waitForDetails(MainActivity_ main, String jobPk) {
        JobDetailsRepository details = ThorApplication.getInstance().getAppComponent().clientId();
        waitPulling(main, "the details of " + jobPk,
                () -> !WorkDownloadJob.Companion.isRunning() && details.findRecord(jobPk) != null);
    }

    /** Waits for what a download brings; while it is missing and none runs, the dashboard is pulled every 5 s. */
    static void waitPulling(MainActivity_ main, String what, BooleanSupplier condition) {
        waitPulling(() -> shownRefreshLayout(main.getWindow().getDecorView()), what, condition);
    }

    /** Waits for the condition; while it fails and no download runs, the given page (if any) is pulled every 5 s. */
    public static void waitPulling(Supplier<SwipeRefreshLayout> page, String what, BooleanSupplier condition) {
        long[] nextPull = {System.currentTimeMillis() + 5_000};
        AppTestBase.waitFor(what, () -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            if (!WorkDownloadJob.Companion.isRunning() && System.currentTimeMillis() > nextPull[0]) {
                SwipeRefreshLayout layout = page.get();
                if (layout != null) {
                    pullToRefresh(layout);
                }
                nextPull[0] = System.currentTimeMillis() + 5_000;
            }
            return false;
        });
    }

    /** What the layout does when the technician pulls it far enough and lets go. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SwipeRefreshLayout shownRefreshLayout(View view) {
        if (view instanceof SwipeRefreshLayout && view.getId() == R.id.swipeRefreshLayout && view.isShown()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            if (at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
                return (SwipeRefreshLayout) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeRefreshLayout found = shownRefreshLayout(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab with this title and returns its fragment once it is on screen. */
    public static <T extends Fragment> T showTab(FragmentActivity details, String title, Class<T> type) {
        TabLayout tabs = details.findViewById(R.id.details_tabs);
        AppTestBase.waitFor("the tab " + title, () -> tab(tabs, title) != null);
        tab(tabs, title).select();
        return page(details, type);
    }

    /**
     * The tab's page on screen, once there is one. The details screen hands its pager the adapter again whenever the
     * job's details change, which puts new pages in place of the old ones, so a page found earlier may be gone.
     */
    public static <T extends Fragment> T page(FragmentActivity details, Class<T> type) {
        Object[] found = new Object[1];
        AppTestBase.waitFor("the " + type.getSimpleName() + " page",
                () -> AppTestBase.frame() && (found[0] = fragment(details.getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    /** The list with this id on the tab's page now on screen. */
    public static RecyclerView list(FragmentActivity details, Class<? extends Fragment> type, int id) {
        return page(details, type).getView().findViewById(id);
    }

    /** The row at this position of that list, scrolled into view; waits while the pager puts a new page in place. */
    public static View row(FragmentActivity details, Class<? extends Fragment> type, int id, int position) {
        View[] row = new View[1];
        AppTestBase.waitFor("row " + position + " on the " + type.getSimpleName() + " page", () -> {
            RecyclerView list = list(details, type, id);
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = AppTestBase.frame() ? list.findViewHolderForAdapterPosition(position) : null;
            return holder != null && (row[0] = holder.itemView) != null;
        });
        return row[0];
    }

    /** Waits until the list with this id, on the tab's page now on screen, shows this many rows; returns the list. */
    public static RecyclerView waitForRows(String what, FragmentActivity details, Class<? extends Fragment> type,
                                           int id, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        AppTestBase.waitFor(what, () -> {
            Fragment page = (Fragment) fragment(details.getSupportFragmentManager().getFragments(), type);
            list[0] = page == null ? null : page.getView().findViewById(id);
            return list[0] != null && shownChildren(list[0]) == rows;
        });
        return list[0];
    }

    /** The tab with this title, or null. */
    static TabLayout.Tab tab(TabLayout tabs, String title) {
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
        AppTestBase.frame();
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isShown()) {
                count++;
            }
        }
        return count;
    }

    /** What the technician reads in each row of the list, scrolling through it (the tab may show one row at a time). */
    public static <T> List<T> rows(RecyclerView list, Function<View, T> read) {
        List<T> found = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            found.add(row == null ? null : read.apply(row.itemView));
        }
        return found;
    }

    /** Whether the view with this id below the given one is shown. */
    public static boolean shown(View parent, int id) {
        View view = parent.findViewById(id);
        return view != null && view.isShown();
    }

    /** The text of a view found by id below the given one. */
    public static String text(View parent, int id) {
        View view = parent.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
