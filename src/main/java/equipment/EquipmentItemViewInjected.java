/*
 * Builds an EquipmentItemView in code. The constructor registers the view with its own
 * ActivityInjector, and create then calls onFinishInflate. That call inflates the row layout into
 * this view and notifies the injector, so nameView can be found by id. The initialized flag stops
 * the layout from being inflated twice if onFinishInflate runs again.
 */
package equipment;

import android.content.Context;
import android.view.View;

import com.briratro.mobile.work.R;

import injection.ActivityInjector;
import injection.Injectable;
import injection.ViewFinder;

public final class EquipmentItemViewInjected extends EquipmentItemView implements ViewFinder, Injectable {
  private boolean initialized = false;
  private final ActivityInjector injectionHelper = new ActivityInjector();

  public EquipmentItemViewInjected(Context context) {
    super(context);
    injectMembers();
  }

  private void injectMembers() {
    ActivityInjector previous = ActivityInjector.replaceCurrent(this.injectionHelper);
    ActivityInjector.registerListener(this);
    ActivityInjector.replaceCurrent(previous);
  }

  @Override
  public void onFinishInflate() {
    if (!this.initialized) {
      this.initialized = true;
      inflate(getContext(), R.layout.details_equipment_item, this);
      this.injectionHelper.notifyViewsReady(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T findView(int id) {
    // Searches this view's own children, where the row layout was inflated.
    return findViewById(id);
  }

  public static EquipmentItemView create(Context context) {
    EquipmentItemViewInjected view = new EquipmentItemViewInjected(context);
    view.onFinishInflate();
    return view;
  }

  @Override
  public void injectViews(ViewFinder viewFinder) {
    this.nameView = viewFinder.findView(R.id.details_equipment_name);
  }
}
