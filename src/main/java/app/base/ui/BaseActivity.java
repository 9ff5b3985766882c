/*
 * Base activity that ties each screen to a presenter and an event bus and colors the status bar
 * for online or offline mode. onCreate gets the presenter and bus from a component holder, runs
 * the subclass's setupViews, attaches itself to the presenter and only then creates the
 * ErrorHandler, so postUiMessage depends on onCreate having finished. The bus calls follow the
 * visible lifecycle: eventBus.o in onResume when needsEventBusRegister allows it, eventBus.r in
 * onPause and onStop. Subscriber methods pass CacheKey events, network errors and connectivity
 * states to the presenter, which talks back through the ActivityCallbacks methods.
 */
package app.base.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.network.error.NetworkException;
import com.briratro.work.services.LogOffService_;

import ae.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.di4.AppComponentHolder;
import app.error.ErrorCategory;
import app.keys.CacheKey;
import app.platform.OfflineDialogs;
import app.platform.TextMatcher;
import app.util2.Logger2;

import color.ContrastUtils;

import errors.ErrorHandler;
import errors.ErrorListener;

import network.ConnectionState;

import org.greenrobot.eventbus.ThreadMode;

import resources.ColorResolver;

public abstract class BaseActivity extends AppCompatActivity implements ActivityCallbacks, ErrorListener {

    /**
     * Created at the end of onCreate and detached in onDestroy; deliverUiMessage routes every UI
     * message through it.
     */
    private ErrorHandler messageRouter;
    /**
     * Runtime name of the concrete subclass, taken at construction; used in lifecycle logs and
     * returned by getClassName.
     */
    private String className = getClass().getName();

    /**
     * Both fields are assigned from the component holder in onCreate and are null before it runs.
     */
    EventBus eventBus;
    ActivityPresenter presenter;

    /**
     * Only a subclass that also implements TextMatcher can return true, by matching the event's
     * name; every other activity returns false.
     */
    @Override
    public boolean dispatchEvent(CacheKey event) {

        if (this instanceof TextMatcher) {
            return ((TextMatcher) this).matches(event.getName());
        }
        return false;
    }

    /**
     * Each call creates and shows a new full-screen offline dialog under the tag
     * OFFLINE_DIALOG_FRAG.
     */
    @Override
    public void showOfflineDialog() {

        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final DialogFragment dialog = OfflineDialogs.Companion.newInstance();

        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        dialog.show(supportFragmentManager, "OFFLINE_DIALOG_FRAG");
    }

    /**
     * When fromResource is false, colorResId is used as a raw color; when true, it is resolved
     * through ColorResolver. Icon contrast is set from the final color before the bar is painted.
     */
    public void applyStatusBarColor(int colorResId, boolean fromResource) {
        final Window window = getWindow();
        // after that, it is possible to change the status bar color
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(Integer.MIN_VALUE);

        int color = colorResId;

        if (fromResource) {
            color = ColorResolver.resolveColor(this, colorResId);
        }

        updateStatusBarIcons(color);

        window.setStatusBarColor(color);
    }

    /**
     * Dark icons are chosen when luminance is above 0.5: a color at 0.7 sets
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, one at 0.3 clears it. OR and AND-NOT keep the other
     * visibility bits. Below API 23 nothing changes.
     */
    public void updateStatusBarIcons(int color) {
        final boolean darkStatusBarIcons = ContrastUtils.calculateLuminance(color) > 0.5;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View decorView = getWindow().getDecorView();
            if (darkStatusBarIcons) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Sets up class-specific dependencies.  This is called from the <code>onCreate(Bundle)</code>
     * life-cycle method.
     */
    protected abstract void setupViews();

    /**
     * super.onCreate runs first, and setupViews runs before attachView, so the subclass's views
     * exist by the time the presenter receives this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // One holder, built from the application's component, supplies both the presenter and the
        // bus.
        final AppComponentHolder holder = AppComponentHolder.Factory.create(getThorApp().getAppComponent());
        presenter = holder.getSyncComponent();
        eventBus = holder.getStatusComponent();

        // Set up views
        setupViews();

        // Attach our view
        presenter.attachView(this);

        // Setup message display
        messageRouter = new ErrorHandler(this);
    }

    /**
     * Routes messages to UI using the {@link ErrorHandler}.
     * This is called on the UI thread.
     *
     * @param category The message category.
     * @param message  The message.
     * @param code     A message code.
     */
    private void deliverUiMessage(ErrorCategory category, String message, int code) {
        messageRouter.onError(category, message, code);
    }

    @Override
    protected void onDestroy() {

        logLifecycle("onDestroy()");

        // Detached before super.onDestroy; this assumes onCreate created the router.
        messageRouter.detach();

        super.onDestroy();
    }

    /**
     * Runs on the main thread and hands each CacheKey event this activity receives to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheKey event) {

        presenter.handleEvent(event);
    }

    @Override
    protected void onPause() {

        logLifecycle("onPause()");

        super.onPause();

        // eventBus.r is called here and again in onStop; onResume's call to eventBus.o is guarded
        // by needsEventBusRegister.
        eventBus.r(this);
    }

    @Override
    protected void onPostResume() {

        logLifecycle("onPostResume()");

        super.onPostResume();
    }

    @Override
    protected void onResume() {

        logLifecycle("onResume()");

        super.onResume();

        // eventBus.o is called only when eventBus.h(this) returns false.
        if (needsEventBusRegister()) {
            eventBus.o(this);
        }
    }

    @Override
    protected void onStart() {

        logLifecycle("onStart()");

        super.onStart();
    }

    @Override
    protected void onStop() {

        logLifecycle("onStop()");

        eventBus.r(this);

        super.onStop();
    }

    @Override
    public void logOff(boolean shouldShowMessage) {
        // The flag only picks the builder variant; both start LogOffService_ with the application
        // context, not the activity.
        if (shouldShowMessage)
            LogOffService_.createBuilder(getApplicationContext()).logOffWithMessage().start();
        else
            LogOffService_.createBuilder(getApplicationContext()).logOffWithoutMessage().start();
    }

    /**
     * With no thread mode given, greenrobot delivers on the posting thread; the exception's error,
     * description and status code go to the presenter.
     */
    @Subscribe
    public void onMessageEvent(NetworkException networkException) {

        presenter.onError(networkException.getError(), networkException.getDescription(), networkException.getStatusCode());
    }

    /**
     * Sticky, so a ConnectionState posted earlier can reach this subscriber when it registers; it
     * is passed to the presenter as its settings snapshot.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConnectionState settingsSnapshot) {

        presenter.onSettingsChanged(settingsSnapshot);
    }

    public ThorApplication getThorApp() {
        // The cast assumes the application object is a ThorApplication; any other type throws
        // ClassCastException.
        return (ThorApplication) getApplication();
    }

    /**
     * Determines whether we need to (re-)register against EventBus.
     *
     * @return A <code>boolean</code> that will be true if we need to perform a (re-)registration.
     */
    private boolean needsEventBusRegister() {
        return !eventBus.h(this);
    }

    /**
     * Logs lifecycle messages in this activity.
     *
     * @param messagePrefix The log message prefix.
     */
    private void logLifecycle(String messagePrefix) {
        // Every entry uses the tag BaseActivity and appends the subclass name, e.g. "onPause() ->
        // " followed by className.
        Logger2.debug("BaseActivity", messagePrefix + " -> " + className);
    }

    /**
     * Callable from any thread: runOnUiThread runs deliverUiMessage immediately when already on
     * the UI thread and posts it otherwise.
     */
    @Override
    public void postUiMessage(ErrorCategory category, String message, int code) {
        final BaseActivity activity = this;
        runOnUiThread(() -> activity.deliverUiMessage(category, message, code));
    }

    /**
     * Errors reported to this activity, including those forwarded by ForwardingFragment, go to the
     * presenter rather than straight to the screen.
     */
    @Override
    public void onError(ErrorCategory category, String message, int code) {

        presenter.onError(category, message, code);
    }

    /**
     * Returns a color resource id, not a color; setOfflineMode uses it as the online color, and
     * subclasses can override it.
     */
    public int getStatusBarColor2() {
        return R.color.colorPrimaryDark;
    }

    public void setStatusBarColorRes(int color) {
        final boolean fromResource = true;
        applyStatusBarColor(color, fromResource);
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public void setOfflineMode(boolean isOffline) {

        // Both branches yield resource ids, which setStatusBarColorRes resolves through
        // applyStatusBarColor with fromResource set to true.
        final int appColorId = getStatusBarColor2();
        final int colorId = isOffline ? R.color.offline_status_bar_color : appColorId;

        setStatusBarColorRes(colorId);
    }

    /**
     * Does nothing by default; subclasses override it to react.
     */
    @Override
    public void onIdle() {
    }
}
