/*
 * Option row built in code that inflates its own dropdown-item layout and fills the inherited
 * radioButton through a private ActivityInjector. The constructor registers the row with that
 * injector. createInflated then calls onFinishInflate directly, which inflates the layout and
 * notifies the injector with this row as the ViewFinder. inject looks up the radio button through
 * that finder, so bind in OptionRowView needs onFinishInflate to have run first.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.injection.ActivityInjector;
import app.injection.Injectable;
import app.injection.ViewFinder;

import com.briratro.mobile.work.R;

public final class InflatedOptionRowView extends OptionRowView implements ViewFinder, Injectable {

    /**
     * Guards against inflating the layout and notifying the binder twice when onFinishInflate is
     * called more than once.
     */
    private boolean inflated = false;

    private final ActivityInjector binder = new ActivityInjector();

    public InflatedOptionRowView(final Context context) {
        super(context);
        setupBinder();
    }


    public static OptionRowView createInflated(final Context context) {

        final InflatedOptionRowView inflatedListOptionRowView = new InflatedOptionRowView(context);
        // A view built with a constructor instead of a LayoutInflater does not get onFinishInflate
        // from Android, so it is called here to build the row's children.
        inflatedListOptionRowView.onFinishInflate();
        return inflatedListOptionRowView;
    }

    // Registers this view with its own binder, then restores the previous one.
    private void setupBinder() {
        final ActivityInjector old = ActivityInjector.replaceCurrent(binder);
        ActivityInjector.registerListener(this);
        ActivityInjector.replaceCurrent(old);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // The layout is added as children of this row, so the radio button lookup in inject
            // searches this view's own hierarchy.
            inflate(getContext(), R.layout.details_edit_customfield_dropdown_item, this);
            binder.notifyViewsReady(this);
        }
        // super.onFinishInflate runs on every call, even when the guarded block is skipped.
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T findViewInternal(int id) {

        return findViewById(id);
    }

    @Override
    public void inject(final ViewFinder viewFinder) {
        // The radio button comes from the given ViewFinder, which for this row is the row itself
        // through findViewInternal.
        radioButton = viewFinder.findViewInternal(R.id.details_edit_customfield_dropdown_image);
    }
}
