/*
 * Builds a part row in code rather than from XML. The constructor registers the view with its own
 * change notifier, and create then runs onFinishInflate, which inflates the row layout into this
 * view and fires the notifier. onViewChanged then finds the child views and hooks the delete
 * button. Rows must come from create, because bind in PartItemView uses the children found here.
 */
package details.parts;

import android.content.Context;
import android.view.View;

import com.briratro.mobile.work.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatedPartItemView extends PartItemView
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier injectionHelper =
            new OnViewChangedNotifier();

    public InflatedPartItemView(Context context) {
        super(context);
        injectDependencies();
    }

    public static PartItemView create(Context context) {
        InflatedPartItemView instance = new InflatedPartItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Swaps in this view's notifier only for the registration and then restores the previous one,
     * so the listener lands on injectionHelper and the global notifier is left as it was.
     */
    private void injectDependencies() {
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call, from create or from the framework, from inflating the
        // layout twice.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.details_part_item, this);
            injectionHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews view) {
        nameText = view.internalFindViewById(R.id.details_part_name);
        quantityText = view.internalFindViewById(R.id.details_part_quantity_and_price);
        priceExcTaxText = view.internalFindViewById(R.id.details_part_price_exc_tax);
        priceIncTaxText = view.internalFindViewById(R.id.details_part_price_inc_tax);

        deleteButton = view.internalFindViewById(R.id.delete_button);
        // Taps call onDeleteClicked, which reports to the edit listener that was passed to bind.
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InflatedPartItemView.this.onDeleteClicked();
                }
            });
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
