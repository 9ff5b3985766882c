/*
 * Static setter that assigns the MessageListener that EquipmentListFragment calls in setupList.
 */
package equipment;

import app.ui.callbacks.MessageListener;

public final class ListFragmentInjector {
  public static void setPresenter(EquipmentListFragment instance, MessageListener presenter) {
    instance.presenter =  presenter;
  }
}
